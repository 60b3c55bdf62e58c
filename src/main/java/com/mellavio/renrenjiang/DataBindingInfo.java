/*
 * Empty marker class whose annotation carries data binding build information.
 */
package com.mellavio.renrenjiang;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo()
public class DataBindingInfo { }
