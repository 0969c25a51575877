/*
 * Empty FragmentActivity subclass with no members or overridden behavior.
 */
package com.prirafen.rxpermissions

import androidx.fragment.app.FragmentActivity

class TestActivity : FragmentActivity()
