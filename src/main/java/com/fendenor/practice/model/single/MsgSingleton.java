/*
 * One shared instance holding a checkMine flag and twelve int badge counters, badge0 to badge11,
 * all starting at 0. These are plain public fields that are read and written directly.
 */
package com.fendenor.practice.model.single;

public enum MsgSingleton {
    instance;

    public boolean checkMine = false;
    public int badge1 = 0;
    public int badge2 = 0;
    public int badge3 = 0;
    public int badge4 = 0;
    public int badge5 = 0;
    public int badge6 = 0;
    public int badge7 = 0;
    public int badge8 = 0;
    public int badge9 = 0;
    public int badge10 = 0;
    public int badge11 = 0;
    public int badge0 = 0;
}
