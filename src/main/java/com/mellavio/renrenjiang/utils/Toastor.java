/*
 * Shows a new short or long toast through the application context on each call, and does nothing
 * when the text is null or empty.
 */
package com.mellavio.renrenjiang.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.mellavio.renrenjiang.application.MellavioApplication;

public class Toastor
{
    public static void showShort(String content)
    {
        if (!TextUtils.isEmpty(content))
        {
            Toast.makeText(MellavioApplication.getContext(), content, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showLong(String content)
    {
        if (!TextUtils.isEmpty(content))
        {
            Toast.makeText(MellavioApplication.getContext(), content, Toast.LENGTH_LONG).show();
        }
    }

    public static void doNothing(String me)
    {

    }
}
