/*
 * Records an uncaught exception to a local log file, then passes it on to the handler it wraps.
 * The error field holds only the exception's toString. msg adds the message and every stack frame
 * of the top exception, without its causes.
 */
package com.brabevel;

import android.content.Context;

import com.brabevel.yysdk.bean.ErrorDataBean;

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,有该类来接管程序,并记录错误报告.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public Context context;
    public Thread.UncaughtExceptionHandler defaultHandler;// 被委托的UncaughtException处理类

    public CrashHandler(Context context, Thread.UncaughtExceptionHandler defaultHandler) {
        super();
        this.context = context;
        this.defaultHandler = defaultHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // 收集错误信息
        StringBuilder info = new StringBuilder();
        ErrorDataBean bean = new ErrorDataBean();
        //异常长名称
        info.append(ex).append("\n");
        // This is set before the message and frames are appended, so error keeps the short
        // one-line form.
        bean.setError(info.toString());
        //异常信息
        info.append(ex.getMessage()).append("\n");
        StackTraceElement[] stack = ex.getStackTrace();// 获得异常的调用栈
        //保存错误信息
        for (StackTraceElement element : stack) {
            info.append(element.toString()).append("\n");
        }
        bean.setMsg(info.toString());
        bean.setGv(DeviceInfo.clientTag);
        bean.setSv(DeviceInfo.getInstance().getSdkVersion());

        //收集log日志
        EventBuffer<ErrorDataBean> events = new EventBuffer<>();
        events.add(bean);

        // The file is written before defaultHandler runs, so the report is saved first. A null
        // defaultHandler would throw after the write.
        LogFileWriter.write(context, "BRABEVEL_EVENT_LOG.log", events);

        // 保存完错误日志后，委托原有的异常处理器来处理异常
        defaultHandler.uncaughtException(thread, ex);
    }


}
