// Stand-in for Huawei HMF's OnCompleteListener (Huawei push is not served).
package com.huawei.hmf.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
