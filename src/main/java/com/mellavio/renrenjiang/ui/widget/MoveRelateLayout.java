/*
 * A FrameLayout subclass that adds no behaviour and has only the Context constructor.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class MoveRelateLayout  extends FrameLayout {
      public  MoveRelateLayout(Context context){
          super(context);
      }

}
