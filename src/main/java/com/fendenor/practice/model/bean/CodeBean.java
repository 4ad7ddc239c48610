package com.fendenor.practice.model.bean;

/**
 * Reply of the send-code request; none of its fields are read.
 */
public class CodeBean {
}
