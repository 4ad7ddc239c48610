/*
 * Pairs a Runnable with a mutable ThreadPriority (HIGH or NORMAL) and a package-visible sequence
 * number SEQ, which this class never assigns itself.
 */
package com.fendenor.practice.http;

import android.support.annotation.NonNull;

public class PriorityRunnable  implements Runnable {

    /**
     * 线程优先级
     */
   private   ThreadPriority priority ;
    /**
     * 需要执行的任务
     */
    private Runnable runnable ;
    /**
     * 线程执行队列的序号
     */
     long SEQ ;

    public PriorityRunnable(@NonNull ThreadPriority priority , Runnable runnable){
        this.priority = priority ;
        this.runnable = runnable ;
    }

    public void setPriority(ThreadPriority priority) {
        this.priority = priority;
    }
    public ThreadPriority getPriority() {
        return priority ;
    }
    @Override
    public void run() {
        // Runs the wrapped task on the caller's thread; priority and SEQ play no part in execution
        // here.
        runnable.run();
    }

    public enum ThreadPriority{
        HIGH,
        NORMAL ;
    }
}
