// Stand-in for Mojang's Blaze3D RenderPipeline: a named drawing setup; here only its location, which the GUI passes along.
package com.mojang.blaze3d.pipeline;

public class RenderPipeline {
    private final String location;

    public RenderPipeline(String location) { this.location = location; }


    @Override public String toString() { return location; }
}
