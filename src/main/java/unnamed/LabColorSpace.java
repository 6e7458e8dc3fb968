/*
 * Converts three color components into two packed values plus a third float and back, in two modes
 * chosen by kind. Kind 0 applies Lab formulas against WhitePoints.referenceWhite, with component 0
 * in [0, 100] and the others in [-128, 128]; other kinds only clamp. toXy packs two results into
 * one long and toZ returns the third, while toColor runs the reverse and hands the clamped result
 * to ColorPacking.pack.
 */
package unnamed;

// Kind 0 is the Lab space; any other kind clamps every component to [-2, 2].
public final class LabColorSpace extends ColorProvider {
    public final byte kind;

    public LabColorSpace(String name, long packedModel, int id, byte kind) {
        super(packedModel, name, id);
        this.kind = kind;
    }

    @Override
    public final float maxValue(int component) {
        byte kind = this.kind;
        if (kind == 0) {
            return component != 0 ? 128.0f : 100.0f;
        }
        return 2.0f;
    }

    @Override
    public final float minValue(int component) {
        byte kind = this.kind;
        if (kind == 0) {
            return component != 0 ? -128.0f : 0.0f;
        }
        return -2.0f;
    }

    @Override
    public final long toXy(float v0, float v1, float v2) {
        byte kind = this.kind;
        if (kind == 0) {
            if (v0 < 0.0f) {
                v0 = 0.0f;
            }
            if (v0 > 100.0f) {
                v0 = 100.0f;
            }
            if (v1 < -128.0f) {
                v1 = -128.0f;
            }
            if (v1 > 128.0f) {
                v1 = 128.0f;
            }
            // Example: L 100 with a 0 gives fy 1 and fx 1, both above the threshold, so x and y
            // are 1 times the white point. L 0 gives fy 0.13793103, below it, so y is 0.
            float fy = (v0 + 16.0f) / 116.0f;
            float fx = (v1 * 0.002f) + fy;
            float x = fx > 0.20689656f ? fx * fx * fx : (fx - 0.13793103f) * 0.12841855f;
            float y = fy > 0.20689656f ? fy * fy * fy : (fy - 0.13793103f) * 0.12841855f;
            float[] white = WhitePoints.referenceWhite;
            // The first value goes in the high 32 bits; masking the low int stops its sign bits
            // from overwriting them.
            return (((long) Float.floatToRawIntBits(x * white[0])) << 32) | (Float.floatToRawIntBits(y * white[1]) & 4294967295L);
        }
        if (v0 < -2.0f) {
            v0 = -2.0f;
        }
        if (v0 > 2.0f) {
            v0 = 2.0f;
        }
        if (v1 < -2.0f) {
            v1 = -2.0f;
        }
        if (v1 > 2.0f) {
            v1 = 2.0f;
        }
        return (((long) Float.floatToRawIntBits(v0)) << 32) | (Float.floatToRawIntBits(v1) & 4294967295L);
    }

    @Override
    public final float toZ(float v0, float v1, float v2) {
        byte kind = this.kind;
        if (kind == 0) {
            if (v0 < 0.0f) {
                v0 = 0.0f;
            }
            if (v0 > 100.0f) {
                v0 = 100.0f;
            }
            if (v2 < -128.0f) {
                v2 = -128.0f;
            }
            if (v2 > 128.0f) {
                v2 = 128.0f;
            }
            // b enters with a minus sign, so a positive b lowers fz and the result.
            float fz = ((v0 + 16.0f) / 116.0f) - (v2 * 0.005f);
            return (fz > 0.20689656f ? fz * fz * fz : (fz - 0.13793103f) * 0.12841855f) * WhitePoints.referenceWhite[2];
        }
        if (v2 < -2.0f) {
            v2 = -2.0f;
        }
        return v2 > 2.0f ? 2.0f : v2;
    }

    @Override
    public final long toColor(float x, float y, float z, float alpha, ColorProvider target) {
        float fx;
        byte kind = this.kind;
        if (kind != 0) {
            if (x < -2.0f) {
                x = -2.0f;
            }
            if (x > 2.0f) {
                x = 2.0f;
            }
            if (y < -2.0f) {
                y = -2.0f;
            }
            if (y > 2.0f) {
                y = 2.0f;
            }
            if (z < -2.0f) {
                z = -2.0f;
            }
            if (z > 2.0f) {
                z = 2.0f;
            }
            // Other kinds only clamp and pass the values straight to pack.
            return ColorPacking.pack(x, y, z, alpha, target);
        }
        float[] white = WhitePoints.referenceWhite;
        // Example: inputs equal to the white point give ratios of 1 and cube roots of 1, hence L
        // 100 with a and b at 0.
        float xr = x / white[0];
        float fy = y / white[1];
        float fz = z / white[2];
        // Ratios at or below 0.008856452 take the linear branch instead of the cube root; a ratio
        // of 0 gives 0.13793103, which leads to L 0.
        if (xr > 0.008856452f) {
            fx = (float) Math.cbrt(xr);
        } else {
            fx = (7.787037f * xr) + 0.13793103f;
        }
        if (fy > 0.008856452f) {
            fy = (float) Math.cbrt(fy);
        } else {
            fy = (7.787037f * fy) + 0.13793103f;
        }
        if (fz > 0.008856452f) {
            fz = (float) Math.cbrt(fz);
        } else {
            fz = (7.787037f * fz) + 0.13793103f;
        }
        float lightness = (116.0f * fy) - 16.0f;
        float aStar = (fx - fy) * 500.0f;
        float bStar = (fy - fz) * 200.0f;
        // Results are clamped to the same ranges minValue and maxValue report before packing.
        if (lightness < 0.0f) {
            lightness = 0.0f;
        }
        if (lightness > 100.0f) {
            lightness = 100.0f;
        }
        if (aStar < -128.0f) {
            aStar = -128.0f;
        }
        if (aStar > 128.0f) {
            aStar = 128.0f;
        }
        if (bStar < -128.0f) {
            bStar = -128.0f;
        }
        if (bStar > 128.0f) {
            bStar = 128.0f;
        }
        return ColorPacking.pack(lightness, aStar, bStar, alpha, target);
    }
}
