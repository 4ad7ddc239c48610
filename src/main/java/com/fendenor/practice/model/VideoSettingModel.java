/*
 * Holds the vName and cover values as private observable strings.
 */
package com.fendenor.practice.model;

import android.databinding.ObservableField;

public class VideoSettingModel {
    private ObservableField<String> vName=new ObservableField<>();
    private ObservableField<String> cover=new ObservableField<>();
}
