package prinonor.common.util;

import java.util.HashMap;

/**
 * Maps romaji syllables (lower case, Hepburn and Kunrei spellings) to hiragana.
 */
public abstract class RomanJapaneseCharacterMap
{
	private static final HashMap<String, String> map = new HashMap<String, String>();
	
	static
	{
		/* Basic syllables: one row of five vowels per consonant, blanks where a row has no kana. */
		String[] rows = { "", "k", "s", "t", "n", "h", "m", "y", "r", "w", "g", "z", "d", "b", "p" };
		String kana = "あいうえおかきくけこさしすせそたちつてとなにぬねのはひふへほまみむめもや ゆ よらりるれろわ   をがぎぐげござじずぜぞだぢづでどばびぶべぼぱぴぷぺぽ";
		for (int r = 0; r < rows.length; ++r)
		{
			for (int v = 0; v < 5; ++v)
			{
				// Row r holds five kana in vowel order at r*5 to r*5 + 4, so the string needs 15 *
				// 5 = 75 characters, with spaces for blanks.
				char c = kana.charAt(r * 5 + v);
				if (c != ' ')
				{
					map.put(rows[r] + "aiueo".charAt(v), String.valueOf(c));
				}
			}
		}
		// Hepburn spellings are added beside the Kunrei ones made above (si, ti, tu, hu, zi). Both
		// n and nn give the same kana.
		String[] hepburn = { "shi", "し", "chi", "ち", "tsu", "つ", "fu", "ふ", "ji", "じ", "n", "ん", "nn", "ん" };
		for (int i = 0; i < hepburn.length; i += 2)
		{
			map.put(hepburn[i], hepburn[i + 1]);
		}
		
		/* Contracted syllables: the i-kana and a small ya, yu or yo (kya, sha, cha, ja). */
		String[] heads = { "k", "s", "t", "n", "h", "m", "r", "g", "z", "d", "b", "p", "sh", "ch", "j" };
		String[] iKana = { "き", "し", "ち", "に", "ひ", "み", "り", "ぎ", "じ", "ぢ", "び", "ぴ", "し", "ち", "じ" };
		for (int i = 0; i < heads.length; ++i)
		{
			// j is a single letter but gets no y, giving "ja" rather than "jya".
			String y = heads[i].length() == 1 && !heads[i].equals("j") ? "y" : "";
			map.put(heads[i] + y + "a", iKana[i] + "ゃ");
			map.put(heads[i] + y + "u", iKana[i] + "ゅ");
			map.put(heads[i] + y + "o", iKana[i] + "ょ");
		}
	}
	
	/**
	 * @return The hiragana for the romaji syllable, or null if there is none. A doubled consonant (as in "kka")
	 *         gives a small tsu before the syllable.
	 */
	public static String getJapanese(String romaji)
	{
		String s = map.get(romaji);
		// Only input longer than two letters whose first two letters match and are neither vowels
		// nor n. "kka" gives っか, and a rest with no kana gives null.
		if (s == null && romaji.length() > 2 && romaji.charAt(0) == romaji.charAt(1) && "aiueon".indexOf(romaji.charAt(0)) < 0)
		{
			s = map.get(romaji.substring(1));
			return s == null ? null : "っ" + s;
		}
		return s;
	}
}
