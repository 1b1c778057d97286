/*
 * Static helpers that open date and time pickers and two confirm/cancel alerts, each reporting
 * back through a small callback interface. The pickers parse the incoming text to seed their
 * initial value and hand the chosen value to WidgetChange.showData as text built with
 * DateUtils.repairZero. The alerts call DialogChange.isConfirm from their positive button and are
 * narrowed to half the screen width after showing. Every helper skips a null callback.
 */
package com.lanvimex.sorting.widget;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.lanvimex.base_ui.utils.DisplayUtil;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.utils.DateUtils;

public class WidgetUtils {
    /**
     * 弹出日期选择器
     *
     * @param context 上下文
     * @param date    格式化日期 like "2018-10-12"
     */
    public static void getDatePickerDialog(Context context, String date, WidgetChange change) {
        // The three entries of intDate seed DatePickerDialog's year, month and day, and the
        // platform counts months from 0.
        int[] intDate = DateUtils.getDateFromCalendar(date, "yyyy-MM-dd");
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, (view, year, monthOfYear, dayOfMonth) -> {
            // monthOfYear arrives zero-based, so October comes in as 9 and is written as 10; each
            // part passes through DateUtils.repairZero.
            String selectDate = year + "-" + DateUtils.repairZero(monthOfYear + 1) + "-" + DateUtils.repairZero(dayOfMonth);
            if (change != null)
                change.showData(selectDate);
        }, intDate[0], intDate[1], intDate[2]);
        // Days before the fixed lower bound given in this call can't be picked.
        datePickerDialog.getDatePicker().setMinDate(DateUtils.convertDateToMillis("2018-01-01"));
        datePickerDialog.show();
    }

    /**
     * 时间选择器
     *
     * @param context 上下文
     * @param date    格式化日期 like "17:30"
     */
    public static void getTimePickerDialog(Context context, String date, WidgetChange change) {
        // date must be hour and minute split by a colon; without a colon time[1] throws
        // ArrayIndexOutOfBoundsException, and non-digits make parseInt throw.
        String[] time = date.split(":");
        int hour = Integer.parseInt(time[0]);
        int minute = Integer.parseInt(time[1]);
        // The final true selects a 24-hour picker, so hourOfDay runs from 0 to 23.
        TimePickerDialog timePickerDialog = new TimePickerDialog(
                context,
                android.app.AlertDialog.THEME_HOLO_LIGHT,
                (view, hourOfDay, minute12) -> {
                    // 设置当前时间
                    String selectTime = DateUtils.repairZero(hourOfDay) + ":" + DateUtils.repairZero(minute12);
                    if (change != null) {
                        change.showData(selectTime);
                    }
                },
                hour,
                minute,
                true
        );
        timePickerDialog.show();
    }

    /**
     * 退出
     *
     * @param context 上下文
     */
    public static void exitDialog(Context context, DialogChange exitChange) {
        // Only the positive button calls isConfirm, after dismissing; the cancel button, or
        // closing the dialog any other way, gives no callback.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // 设置对话框的标题
        builder.setTitle(context.getResources().getString(R.string.tip));
        // 设置对话框的图标
        builder.setIcon(R.mipmap.logo_lanvimex_sorting);
        // 设置对话框显示的内容
        builder.setMessage(context.getResources().getString(R.string.logout_tip));
        // 设置积极的按钮信息
        builder.setPositiveButton(context.getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (exitChange != null) {
                    exitChange.isConfirm();
                }
            }
        });
        // 设置消极的按钮信息
        builder.setNegativeButton(context.getResources().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        AlertDialog dialog = builder.create();// 生成一个对话框对象
        dialog.show();
        // 获取对话框的窗口
        Window window = dialog.getWindow();
        if (window != null) {
            // 调整对话框的大小
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = DisplayUtil.getScreenWidth(context) / 2;// 宽度为屏幕的一半
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    /**
     * Same flow as exitDialog, but with the caller's message and no icon.
     */
    public static void messageDialog(Context context, String message, DialogChange dialogChange) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // 设置对话框的标题
        builder.setTitle(context.getResources().getString(R.string.tip));
        // 设置对话框显示的内容
        builder.setMessage(message);
        // 设置积极的按钮信息
        builder.setPositiveButton(context.getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (dialogChange != null) {
                    dialogChange.isConfirm();
                }
            }
        });
        // 设置消极的按钮信息
        builder.setNegativeButton(context.getResources().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        AlertDialog dialog = builder.create();// 生成一个对话框对象
        dialog.show();
        // 获取对话框的窗口
        Window window = dialog.getWindow();
        if (window != null) {
            // 调整对话框的大小
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = DisplayUtil.getScreenWidth(context) / 2;// 宽度为屏幕的一半
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    /**
     * 控件变化返回值
     */
    public interface WidgetChange {
        /**
         * Receives the picked date or time as formatted text.
         */
        void showData(String date);
    }

    /**
     * 弹出框监听器
     */
    public interface DialogChange {
        /**
         * Called only from the positive button of either alert.
         */
        void isConfirm();
    }
}
