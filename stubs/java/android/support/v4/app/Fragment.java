// Stand-in for the old support library's Fragment (not on the class path; the app uses androidx).
// Glide 3.7's with(...) overloads and request-manager retriever name this type, so it must exist for
// those calls to compile and load; nothing in the app creates one.
package android.support.v4.app;

public class Fragment {
}
