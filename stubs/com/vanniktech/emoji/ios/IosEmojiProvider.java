// Stand-in for the emoji-ios module (not served here): an EmojiProvider for the served emoji-android, written from its callers.
package com.vanniktech.emoji.ios;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.vanniktech.emoji.Emoji;
import com.vanniktech.emoji.EmojiAndroidProvider;
import com.vanniktech.emoji.EmojiCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** One category of common emoji, each drawn as its own text by the platform's font. */
public class IosEmojiProvider implements EmojiAndroidProvider {
    private static final String[][] SMILEYS = {
            {"\uD83D\uDE00", "grinning"}, {"\uD83D\uDE02", "joy"}, {"\uD83D\uDE0A", "blush"},
            {"\uD83D\uDE0D", "heart_eyes"}, {"\uD83D\uDE0E", "sunglasses"}, {"\uD83D\uDE22", "cry"},
            {"\uD83D\uDE21", "rage"}, {"\uD83D\uDC4D", "thumbsup"}, {"\uD83D\uDC4F", "clap"},
            {"\u2764\uFE0F", "heart"}, {"\uD83C\uDF89", "tada"}, {"\uD83D\uDD25", "fire"},
            {"\u26BD", "soccer"}, {"\uD83C\uDFC0", "basketball"}, {"\uD83C\uDFC6", "trophy"}};

    private final EmojiCategory[] categories;

    public IosEmojiProvider() {
        List<Emoji> emojis = new ArrayList<>();
        for (String[] entry : SMILEYS) emojis.add(new TextEmoji(entry[0], entry[1]));
        categories = new EmojiCategory[]{new EmojiCategory() {
            @Override
            public List<Emoji> getEmojis() {
                return emojis;
            }

            @Override
            public Map<String, String> getCategoryNames() {
                return Collections.singletonMap("en", "Smileys");
            }
        }};
    }

    @Override
    public EmojiCategory[] getCategories() {
        return categories;
    }

    @Override
    public void release() {
    }

    @Override
    public int getIcon(EmojiCategory category) {
        // Every category gets the platform's star icon here, where emoji-ios supplies an icon of
        // its own for each category.
        return android.R.drawable.star_on;
    }

    @Override
    public Drawable getDrawable(Emoji emoji, Context context) {
        // Draws text with the device font instead of the bundled images that emoji-ios draws from.
        return new TextDrawable(emoji.getUnicode());
    }

    static class TextEmoji implements Emoji {
        private final String unicode;
        private final String shortcode;

        TextEmoji(String unicode, String shortcode) {
            this.unicode = unicode;
            this.shortcode = shortcode;
        }

        @Override
        public Emoji getBase() {
            return this;
        }

        @Override
        public String getUnicode() {
            return unicode;
        }

        @Override
        public List<String> getShortcodes() {
            return Collections.singletonList(shortcode);
        }

        @Override
        public boolean isDuplicate() {
            return false;
        }

        @Override
        public List<Emoji> getVariants() {
            // No skin-tone variants here, although emoji-ios gives them for many emoji.
            return Collections.emptyList();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(unicode);
            dest.writeString(shortcode);
        }

        public static final Parcelable.Creator<TextEmoji> CREATOR = new Parcelable.Creator<TextEmoji>() {
            @Override
            public TextEmoji createFromParcel(Parcel in) {
                return new TextEmoji(in.readString(), in.readString());
            }

            @Override
            public TextEmoji[] newArray(int size) {
                return new TextEmoji[size];
            }
        };
    }

    /** Draws the emoji's text to fill its bounds. */
    static class TextDrawable extends Drawable {
        private final String text;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        TextDrawable(String text) {
            this.text = text;
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            paint.setTextSize(bounds.height() * 0.8f);
            float baseline = bounds.centerY() - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, bounds.centerX(), baseline, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
