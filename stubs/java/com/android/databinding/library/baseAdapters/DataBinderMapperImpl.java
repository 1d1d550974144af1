/*
 * Build glue, not the app's code: the mapper of the data binding adapters library in later
 * versions, which the app's DataBinderMapperImpl lists as a dependency. Library 1.3.1 ships no
 * layouts, so it maps none.
 */
package com.android.databinding.library.baseAdapters;

import android.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
