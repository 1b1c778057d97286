/*
 * Wraps a printer output stream. Construction at once sends a two-byte initialisation sequence and
 * flushes it, and print then writes raw command bytes straight to the same stream.
 */
package com.lanvimex.steelyard_library.bluetooth;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

/**
 * 描述:ble命令
 */

public class BleLabelCommand {
    private OutputStream socketOut = null;

    private OutputStreamWriter writer = null;
    /**
     * 构造函数
     * @param out
     * @throws IOException
     */
    public BleLabelCommand(OutputStream out) throws IOException {
        this.writer=new OutputStreamWriter(out, "GBK");
        this.socketOut = out;
        this.initPrinter();
    }

    /**
     * 发送打印指令
     * @param bo
     * @throws IOException
     */
    public void print(byte[] bo) throws  IOException {
        // Writes the bytes unchanged and does not flush, so when they go out depends on the stream
        // passed in.
        this.socketOut.write(bo);
    }

    /**
     * 初始化打印机
     * @throws IOException
     */
    private void initPrinter() throws IOException {
        this.socketOut.write(0x1b);
        this.socketOut.write(0x40);
        this.socketOut.flush();
    }

 }
