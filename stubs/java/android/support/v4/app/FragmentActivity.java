// Stand-in for the old support library's FragmentActivity (not on the class path; the app uses
// androidx). Glide 3.7's with(...) overloads and its instanceof check name this type, so it must exist
// for those calls to compile and load; no activity of the app is one, so Glide takes its
// android.app.Activity path.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
