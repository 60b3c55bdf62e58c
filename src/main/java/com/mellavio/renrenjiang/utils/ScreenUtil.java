/*
 * Converts between dp and px using the display density, and reads screen, status bar and
 * navigation bar sizes from display metrics and the platform's dimen resources. It also sets
 * low-profile system UI flags on an activity's decor view. The static methods are stateless and
 * independent. getSystemProperty and runCommand are instance methods: the first runs getprop
 * through a shell via the second and keeps the first output line.
 */
package com.mellavio.renrenjiang.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ScreenUtil {

	//进入低调模式，并取消隐藏导航栏、全屏和沉浸模式
	public static void setLowProfileUi(Activity activity) {
		// Starting from the current flags keeps every other bit already set on the decor view;
		// only the five flags below are changed before writing back.
		int ui = activity.getWindow().getDecorView().getSystemUiVisibility();
		ui |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
		ui &= ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
		ui &= ~View.SYSTEM_UI_FLAG_FULLSCREEN;
		ui &= ~View.SYSTEM_UI_FLAG_IMMERSIVE;
		ui &= ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		activity.getWindow().getDecorView().setSystemUiVisibility(ui);
	}
    /**
     * Adds 0.5 before the int cast to round to nearest: 3 dip at density 1.5 gives 4.5 + 0.5 = 5
     * px.
     */
    public static int dipToPxByDensity(int dip, Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }
    /**
     * No rounding here, so 3 at density 1.5 gives 4. Any exception while reading the density
     * yields 0 instead of propagating.
     */
    public static int scaleByDensity(int size,Context context){
    	float density;
		try {
			density = getDensity(context);
			return (int) (size*density);
		} catch (Exception e) {
			return 0;
		}
    }
    
    /**
     * The new DisplayMetrics is replaced at once by the resources' metrics, so only the context's
     * resource metrics decide the result.
     */
    public static float getDensity(Context context){
    	DisplayMetrics dm = new DisplayMetrics();  
    	dm = context.getResources().getDisplayMetrics();  
    	float density  = dm.density;  
    	return density;
    }
    
    /**
     * Pixel height from the context's resource metrics with no navigation bar correction, unlike
     * getScreenHeightWithNavBar.
     */
    public static int getScreenHeight(Context context){
    	DisplayMetrics dm = new DisplayMetrics();  
    	dm = context.getResources().getDisplayMetrics();  
    	int screenHeight = dm.heightPixels;  
    	return screenHeight;
    }
    public static int getScreenWidth(Context context){
    	DisplayMetrics dm = new DisplayMetrics();  
    	dm = context.getResources().getDisplayMetrics();  
    	int screenWidth  = dm.widthPixels;  
    	return screenWidth;
    }
    public static int getStatusBarHeight(Context context){
    	int result = 0;
    	// The platform dimen is looked up by name; when it does not exist the id is 0 and the
    	// method returns 0.
    	int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
    	if (resourceId > 0) {      
    	    result = context.getResources().getDimensionPixelSize(resourceId);      
    	}        
    	return result;
    }
    /**
     * Reads the width from the window manager's default display rather than the context resources;
     * the other metrics read here are not returned.
     */
    public static int getDisplayWidth(Context context){//获得屏幕的宽度
    	WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE); 
    	DisplayMetrics dm = new DisplayMetrics();        
    	Display display = wm.getDefaultDisplay();  
    	display.getMetrics(dm);  
    	int width = dm.widthPixels;  
    	int height = dm.heightPixels; 
    	float density = dm.density;
    	int densityDpi = dm.densityDpi;
    	return width;
    }
    
    /**
     * Returns 0 when the device reports a permanent menu key or the platform has no
     * navigation_bar_height dimen; otherwise that dimen in pixels.
     */
    public static int getNavigationBarHeight(Context context){
    	
    	boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
    	int result = 0;
    	int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
    	if (resourceId > 0) {      
    		if(!hasMenuKey){
    			result = context.getResources().getDimensionPixelSize(resourceId);      
    		}      
    	}        
    	return result;
    }
    /**
     * Takes the shorter side of the default display, so orientation does not matter: 1080x1920
     * gives 1080 px, or with isDp and density 3.0, 1080 / 3 = 360 dp, truncated by the cast.
     */
    @SuppressLint("NewApi")
    public static int getSmallestScreenWidth(Context context,boolean isDp){
    	Display display;
    	int result = 0;
		WindowManager wm = (WindowManager) (context).getSystemService(Context.WINDOW_SERVICE);
		display = wm.getDefaultDisplay();        
		Point size = new Point();
		display.getSize(size);  
		int width = size.x;  
    	int height = size.y; 
    	if(width>height){
    		result = height;
    	}else result = width;
    	DisplayMetrics dm = new DisplayMetrics();  
    	Display display1 = wm.getDefaultDisplay();  
    	display1.getMetrics(dm);   
    	if(!isDp){
    		return result;
    	}else{
    		float density = dm.density;
    		return (int )(result/density);
    	}
    	
    }
    /**
     * 按照设备的像素密度将px转换为dp
     * @param px
     * @param context
     * @return
     */
    public static int pxToDip(int px, Context context) {
    	// Rounds to nearest: 100 px at density 3.0 gives 33.33 + 0.5, cast to 33.
    	DisplayMetrics dm = context.getResources().getDisplayMetrics();
    	return (int) (px / dm.density + 0.5f);
   }
    
    /**
     * 按照设备的像素密度将dp转换为px
     * @param dp
     * @param context
     * @return
     */
     public static int dpToPx(int dp, Context context) {
         // applyDimension multiplies by density and the cast truncates, so 3 dp at density 1.5
         // gives 4 here while dipToPxByDensity gives 5.
         return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp, context.getResources().getDisplayMetrics());
     }
     /**
      * Fractional dp are scaled before truncation: 0.5 dp at density 3.0 gives 1 px.
      */
     public static int dpToPx(float dp, Context context) {
         return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp, context.getResources().getDisplayMetrics());
     }
     
     
     /**
      * Starts from the default display's pixel height and adds getNavigationBarHeight only when
      * the global setting force_fsg_nav_bar is non-zero and Build.MANUFACTURER equals the one name
      * checked; any other device gets the plain height.
      */
     public static int getScreenHeightWithNavBar(Context context){
     	DisplayMetrics dm = new DisplayMetrics();
     	@SuppressWarnings("deprecation")
 		WindowManager wm1 = (WindowManager) (context).getSystemService(Context.WINDOW_SERVICE);
     	Display display = wm1.getDefaultDisplay();
     	display.getMetrics(dm);
     	int width = dm.widthPixels;
     	int height = dm.heightPixels;
     	float density = dm.density;
     	int densityDpi = dm.densityDpi;
     	boolean hasNavigationBar =false;
     	// A missing setting reads as the default 0, leaving hasNavigationBar false.
     	if(Settings.Global.getInt(context.getContentResolver(),
     			"force_fsg_nav_bar", 0) != 0)   
     	{   
     		hasNavigationBar = true;
     	}
     	if(android.os.Build.MANUFACTURER.equals("Xiaomi")&&hasNavigationBar){
     		height += ScreenUtil.getNavigationBarHeight(context);
     	}
     	return height;
     }
     /**
      * Returns an empty string for a null or blank name, the first output line of getprop
      * otherwise, and "fail" when runCommand came back with no lines.
      */
     public String getSystemProperty(Context con, String propName) {  
            if(propName == null || propName.trim().equals(""))
            	return "";
            List<String> results = runCommand(con,new String[]{"/system/bin/sh", "-c", "getprop " + propName});
            if(results!=null&&results.size()>0){
           	 return results.get(0);
            }else{
           	 return "fail";
            }
      } 
     /**
      * Collects all of stdout and then all of stderr into one list. Any Throwable stops reading
      * and keeps the lines gathered so far; both readers are closed and the process destroyed in
      * finally.
      */
     public ArrayList<String> runCommand(Context context,String[] command) { 
       //执行命令并获得执行命令后窗口中的返回值，只用了一个线程读取流信息 
       ArrayList<String> results = new ArrayList<String>(); 
       BufferedReader bufrIn = null; 
       BufferedReader bufrError = null; 
       Process p = null;
       try { 
               p = Runtime.getRuntime().exec(command); 
               // Closing stdin at once means the command never waits for input.
               p.getOutputStream().close();
               bufrIn = new BufferedReader( 
                               new InputStreamReader(p.getInputStream())); 
               String line = null; 
               while ((line = bufrIn.readLine()) != null) results.add(line); 
               bufrError = new BufferedReader( 
                               new InputStreamReader(p.getErrorStream())); 
               while ((line = bufrError.readLine()) != null) results.add(line); 
       } 
       catch (Throwable t) {  } 
       finally { 
               if (bufrIn != null) try { bufrIn.close(); } catch (IOException e) { e.printStackTrace();} 
               if (bufrError != null) try { bufrError.close(); } catch (IOException e) { e.printStackTrace();} 
               if (p != null) p.destroy();
       } 
       return results; 
 } 
}
