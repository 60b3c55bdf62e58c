/*
 * Declares an empty activity class with no members.
 */
package com.mellavio.renrenjiang.ui.activity;

public class ConnectChangeActivity {
}
