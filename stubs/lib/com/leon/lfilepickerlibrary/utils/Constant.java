// Stand-in for LFilePicker's Constant: result extra key (ArrayList<String> of chosen paths).
package com.leon.lfilepickerlibrary.utils;

public class Constant {
    public static final String RESULT_INFO = "paths";
}
