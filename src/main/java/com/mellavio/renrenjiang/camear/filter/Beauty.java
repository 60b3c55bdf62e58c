/*
 * Smooths skin by mixing each pixel with a colour-weighted average of its 5 x 5 neighbourhood, at
 * a strength set by setLevel and sent as uniforms on every draw.
 */
package com.mellavio.renrenjiang.camear.filter;

import android.content.res.Resources;
import android.opengl.GLES20;

/**
 * Skin smoothing: blends each pixel with the average of its neighbours where they are alike,
 * more strongly at higher levels (0 off .. 5 strongest).
 */
public class Beauty extends AFilter {
    private int level;
    private int uStep;
    private int uStrength;

    public Beauty(Resources res) {
        super(res);
    }

    /** Smoothing level, 0 (off) to 5. */
    public void setLevel(int level) {
        // Clamped, so 7 becomes 5 and -1 becomes 0.
        this.level = Math.max(0, Math.min(5, level));
    }

    public int getLevel() {
        return level;
    }

    @Override
    protected String fragmentShader() {
        // Samples lie 1.5 pixels apart; one whose RGB distance from the centre is 0.25 or more
        // gets weight 0, so edges keep their contrast.
        return "precision mediump float;\n"
                + "varying vec2 vCoord;\n"
                + "uniform sampler2D uTexture;\n"
                + "uniform vec2 uStep;\n"
                + "uniform float uStrength;\n"
                + "void main() {\n"
                + "  vec4 c = texture2D(uTexture, vCoord);\n"
                + "  vec3 sum = vec3(0.0);\n"
                + "  float weight = 0.0;\n"
                + "  for (int i = -2; i <= 2; i++) {\n"
                + "    for (int j = -2; j <= 2; j++) {\n"
                + "      vec3 s = texture2D(uTexture, vCoord + vec2(float(i), float(j)) * uStep).rgb;\n"
                + "      float w = 1.0 - min(distance(s, c.rgb) * 4.0, 1.0);\n"
                + "      sum += s * w;\n"
                + "      weight += w;\n"
                + "    }\n"
                + "  }\n"
                + "  vec3 smooth = sum / max(weight, 0.0001);\n"
                + "  gl_FragColor = vec4(mix(c.rgb, smooth, uStrength), c.a);\n"
                + "}\n";
    }

    @Override
    protected void onProgramCreated(int program) {
        uStep = GLES20.glGetUniformLocation(program, "uStep");
        uStrength = GLES20.glGetUniformLocation(program, "uStrength");
    }

    @Override
    protected void onSetExpandData() {
        // Falls back to 720 x 1280 until setSize is called; the horizontal step is then 1.5/720,
        // about 0.0021.
        float w = width > 0 ? width : 720;
        float h = height > 0 ? height : 1280;
        GLES20.glUniform2f(uStep, 1.5f / w, 1.5f / h);
        // Level maps linearly to mix strength: level 3 gives 0.6, level 0 leaves each pixel
        // unchanged.
        GLES20.glUniform1f(uStrength, level / 5f);
    }
}
