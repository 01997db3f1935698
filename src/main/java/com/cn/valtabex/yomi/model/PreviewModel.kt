/*
 * Mutable, nested data classes: PreviewModel holds Preview groups, and each Preview pairs a date
 * string with its PreviewItem list.
 */
package com.cn.valtabex.yomi.model

/**
 * Defaults apply only when an argument is omitted, so an explicit null is still accepted here.
 */
data class PreviewModel(
        var previewList: List<Preview>? = emptyList()
) {
    data class Preview(
            var date: String? = "",
            var list: List<PreviewItem>? = emptyList()
    ) {
        /**
         * Every field defaults to 0 or an empty string, but each stays nullable, so code reading
         * an item must still handle null.
         */
        data class PreviewItem(
                var type: Int? = 0,
                var away_icon: String? = "",
                var away_team: String? = "",
                var date: String? = "",
                var datetime: Int? = 0,
                var gameid: Int? = 0,
                var home_icon: String? = "",
                var home_team: String? = "",
                var icon: String? = "",
                var is_order: Int? = 0,
                var islive: Int? = 0,
                var status: Int? = 0,
                var tags: String? = ""
        )
    }
}
