package com.lorleza.geek.sdk.upload;

/**
 * Runs scanAllSims in requested mode, so outcomes are reported through error codes.
 */
final class CellScanner$3 implements Runnable
{
    final CellScanner scanner;

    @Override
    public final void run() {
        this.scanner.scanAllSims(true);
    }

    CellScanner$3(final CellScanner scanner) {
        this.scanner = scanner;
    }
}
