package com.lorleza.geek.sdk;

/**
 * Public entry point; all behavior is inherited from BaseMelroTra.
 */
public class MelroTra extends BaseMelroTra {

}
