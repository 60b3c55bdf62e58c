// Stand-in for androidx.databinding.ViewDataBinding of the data binding runtime (the runtime AAR is not served).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of the generated binding classes: finds the bound views of an inflated layout
 * (mapBindings), watches the observables and LiveData the bindings read (local fields), and runs
 * executeBindings on the main thread after each requestRebind.
 */
public abstract class ViewDataBinding extends BaseObservable {
    /**
     * Bound roots are kept in a weak map. The library instead stores the binding on the root view
     * under its own tag id.
     */
    private static final Map<View, ViewDataBinding> BOUND_ROOTS = new WeakHashMap<>();
    private static final String BINDING_TAG_PREFIX = "binding_";

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private final FieldListener[] mLocalFieldObservers;
    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private boolean mRegisteringLiveData;
    private LifecycleOwner mLifecycleOwner;
    private LifecycleEventObserver mOnStartListener;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        mLocalFieldObservers = new FieldListener[localFieldCount];
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public View getRoot() {
        return mRoot;
    }

    /** Runs the pending bindings now, on the calling (main) thread. */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            // Only executeBindings runs here. The library first defers to a containing binding and
            // lets OnRebindCallback listeners see or cancel the rebind.
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /**
     * Schedules executePendingBindings on the main thread. With a lifecycle owner that is not
     * started yet, the bindings wait for its ON_START.
     */
    protected void requestRebind() {
        if (mLifecycleOwner != null
                && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // Posts to a Handler on the main looper. Current versions of the library schedule a
        // Choreographer frame callback instead, so here bindings run at the next message rather
        // than the next frame.
        mUIThreadHandler.post(mRebindRunnable);
    }

    /** LiveData fields are observed only while an owner is set, as with the real runtime. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null && mOnStartListener != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartListener == null) {
                mOnStartListener = (source, event) -> {
                    if (event == Lifecycle.Event.ON_START) {
                        executePendingBindings();
                    }
                };
            }
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
        for (FieldListener listener : mLocalFieldObservers) {
            if (listener != null && listener.source instanceof LiveData) {
                listener.stopObserving();
                listener.startObserving();
            }
        }
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateField(localFieldId, observable);
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        return updateField(localFieldId, observable);
    }

    private boolean updateField(int localFieldId, Object source) {
        FieldListener current = mLocalFieldObservers[localFieldId];
        if (current != null && current.source == source) {
            return false;
        }
        if (current != null) {
            current.stopObserving();
            mLocalFieldObservers[localFieldId] = null;
        }
        if (source == null) {
            return current != null;
        }
        FieldListener listener = new FieldListener(localFieldId, source);
        mLocalFieldObservers[localFieldId] = listener;
        listener.startObserving();
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mRegisteringLiveData) {
            // observe() reports the current value at once; the pending bind reads it anyway.
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /** Watches one local field: an Observable's property changes or a LiveData's values. */
    private final class FieldListener extends Observable.OnPropertyChangedCallback implements Observer<Object> {
        final int localFieldId;
        final Object source;

        FieldListener(int localFieldId, Object source) {
            this.localFieldId = localFieldId;
            this.source = source;
        }

        @SuppressWarnings("unchecked")
        void startObserving() {
            if (source instanceof Observable) {
                ((Observable) source).addOnPropertyChangedCallback(this);
            } else if (source instanceof LiveData && mLifecycleOwner != null) {
                mRegisteringLiveData = true;
                try {
                    ((LiveData<Object>) source).observe(mLifecycleOwner, this);
                } finally {
                    mRegisteringLiveData = false;
                }
            }
        }

        @SuppressWarnings("unchecked")
        void stopObserving() {
            if (source instanceof Observable) {
                ((Observable) source).removeOnPropertyChangedCallback(this);
            } else if (source instanceof LiveData) {
                ((LiveData<Object>) source).removeObserver(this);
            }
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            handleFieldChange(localFieldId, sender, propertyId);
        }

        @Override
        public void onChanged(Object value) {
            handleFieldChange(localFieldId, source, 0);
        }
    }

    protected void setRootTag(View view) {
        BOUND_ROOTS.put(view, this);
    }

    static ViewDataBinding getBinding(View view) {
        return view == null ? null : BOUND_ROOTS.get(view);
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Collects the views of a layout that the generated class asks for: the root (tag
     * "layout/name_0") at index 0, views tagged "binding_N" at N, and views whose id is a key of
     * viewsWithIds at that key's value. Views of a layout already bound elsewhere are skipped.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // The includes argument and the component are ignored, so included layouts are neither
        // found nor bound. The library maps them into their own binding slots.
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && tagText != null && tagText.startsWith("layout")) {
            index = parseIndex(tagText, tagText.lastIndexOf('_') + 1);
        } else if (tagText != null && tagText.startsWith(BINDING_TAG_PREFIX)) {
            index = parseIndex(tagText, BINDING_TAG_PREFIX.length());
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static int parseIndex(String tag, int start) {
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    /** Included layouts of a binding; none of this app's layouts has any. */
    public static class IncludedLayouts {
    }
}
