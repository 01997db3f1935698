/*
 * Declares an empty class in the adapter package with no members.
 */
package com.cn.valtabex.yomi.adapter;

public class Adapter {
}
