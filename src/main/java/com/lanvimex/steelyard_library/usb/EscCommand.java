package com.lanvimex.steelyard_library.usb;

/**
 * ESC/POS option values used by the label builder; the ESC/POS bytes themselves live in
 * utils.ESCCommand.
 */
public class EscCommand {

    /**
     * 开关选项，LabelCommand.addTear 写成 TSPL 的 ON / OFF
     */
    public enum ENABLE {
        OFF, ON
    }
}
