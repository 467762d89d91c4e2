/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.exam.zfgo360.Guide.module.home.adapter;

public class mQcBankAdapter {
}
