/*
 * Holds a single observable label string that data-bound views can read and set.
 */
package com.fendenor.practice.model;

import android.databinding.ObservableField;

public class SetTeacherInfoModel {
    public final ObservableField<String> label=new ObservableField<>();
}
