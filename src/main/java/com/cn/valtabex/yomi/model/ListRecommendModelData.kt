/*
 * Holds one entry of a recommendation list as a flat, immutable record. It has parallel home and
 * away fields, and its tag, title and description text repeats under _en, _yn and _zn suffixes.
 */
package com.cn.valtabex.yomi.model

/**
 * Every property is declared non-null. Scores are kept as Strings, while addtime, aid, id and
 * team_time are Ints. The generated equals, hashCode and copy cover all constructor properties.
 */
data class ListRecommendModelData(val address_zn: String,
                                  val addtime: Int, val aid: Int,
                                  val away: String, val away_en: String,
                                  val away_icon: String, val away_lv: String,
                                  val away_score: String, val away_yn: String,
                                  val away_zn: String, val desc: String,
                                  val desc_zn: String, val flat_lv: String,
                                  val home: String, val home_en: String,
                                  val home_icon: String, val home_lv: String,
                                  val home_score: String, val home_yn: String,
                                  val home_zn: String, val id: Int,
                                  val tag: String, val tag_en: String,
                                  val tag_yn: String, val tag_zn: String,
                                  val team_time: Int, val title: String,
                                  val title_en: String, val title_yn: String,
                                  val title_zn: String, val url: String)
