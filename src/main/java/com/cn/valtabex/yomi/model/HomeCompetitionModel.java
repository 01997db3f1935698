/*
 * Empty class with no fields or methods, so an instance carries nothing but its type.
 */
package com.cn.valtabex.yomi.model;

public class HomeCompetitionModel {
}
