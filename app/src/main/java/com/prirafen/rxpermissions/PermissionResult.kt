/*
 * Plain holder for a permission's index and name, with mutable granted and rationale flags.
 */
package com.prirafen.rxpermissions

class PermissionResult(val index: Int, val permission: String, var granted: Boolean, var rationale: Boolean)
