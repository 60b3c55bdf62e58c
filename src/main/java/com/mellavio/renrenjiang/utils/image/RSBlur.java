/*
 * Blurs a bitmap in place with the RenderScript blur intrinsic. The pixels are copied into a
 * script allocation, blurred into a second allocation of the same type, then copied back over the
 * original bitmap, which is also returned.
 */
package com.mellavio.renrenjiang.utils.image;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class RSBlur {

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, int radius) throws RSRuntimeException {
        RenderScript rs = null;
        try {
            rs = RenderScript.create(context);
            Allocation input = Allocation.createFromBitmap(
                    rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            // Same type as the input, so the blurred result copies straight back into the bitmap.
            Allocation output = Allocation.createTyped(rs, input.getType());
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            script.setInput(input);
            // The intrinsic accepts only radii above 0 and up to 25; other values make this call
            // throw.
            script.setRadius(radius);
            script.forEach(output);
            output.copyTo(bitmap);
        } finally {
            // Runs even when a step throws, so the RenderScript context is released either way.
            if (rs != null) {
                rs.destroy();
            }
        }
        return bitmap;
    }
}
