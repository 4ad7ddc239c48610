package com.fendenor.practice.model.event;

/**
 * @describe 提现完成刷新事件
 */

public class WithdrawEvent {
}
