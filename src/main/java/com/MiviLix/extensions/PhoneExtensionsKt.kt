/*
 * String helpers for a dialer's lists: duration formatting, avatar initials, accent and separator
 * stripping, and search-match highlighting. highlightDigits and highlightText search inside a
 * normalized copy of the item text. They then walk the original text, skipping the same characters
 * the normalization dropped, to turn match offsets back into original positions for a
 * ForegroundColorSpan. The specialChars set and ViewHelpers.isSeparator decide what is skipped in
 * both steps, so the two must stay in agreement.
 */
package com.MiviLix.extensions

import android.annotation.SuppressLint
import android.os.Build
import android.telephony.PhoneNumberUtils
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import java.text.Normalizer

/**
 * Characters removed when normalizing for search and treated as a leading symbol by isTextual.
 * Editing this set changes both the stripped text and the index mapping.
 */
private val specialChars: Set<Char> = setOf('-', '*', '/', '\\', '(', ')', '[', ']', '{', '}', ':', ';', ',', '.', '<', '>', '?', '!', '\'', '"', '`', '~', '@', '#', '$', '%', '^', '&', '_', '=')
/**
 * Matches the combining marks left after NFD decomposition, so removing them turns "é" into "e".
 */
private val normalizeRegex = "\\p{InCombiningDiacriticalMarks}+".toRegex()

public const val DEFAULT_FLAG: Int = 0

@SuppressLint("DefaultLocale")
public fun formatDuration(seconds: Int): String
{
    val hours = seconds / 3600
    val minutes = (seconds % 3600) / 60
    val secs = seconds % 60

    return if (hours > 0)
    {
        String.format("%02d:%02d:%02d",  hours, minutes, secs)
    }
    else String.format("%02d:%02d", minutes, secs)
}

public fun getContactInitial(name: String): String
{
    if (name.trim().isNotEmpty())
    {
        val normalizedName = name.stripAccents().trim()
        if (normalizedName.isNotEmpty())
        {
            // The initial is the first character of the stripped name, e.g. "ab" gives "A".
            val firstChar = normalizedName.first()
            // isTextual checks the unstripped name. For example, "(555)" gets "&" because '(' is
            // in specialChars, while "+1 555" gets "#" because '+' is not in that set.
            return if (isTextual(name)) "&"
            else if (firstChar.isDigit() || firstChar == '+') "#"
            else firstChar.uppercaseChar().toString()
        }
    }

    // A blank name, or one that is empty once accents are stripped, gets an empty initial.
    return ""
}

public fun highlightDigits(displayColor: Int, itemText: String, textToHighlight: String): SpannableString
{
    val spannableString = SpannableString(itemText)
    // Keypad letters are converted to digits after stripping, so "ABC" is searched as "222" and a
    // dialed query can match letters in a name.
    var extractedText = itemText.stripAccents()
    extractedText = extractedText.stripSpecialChars()
    extractedText = PhoneNumberUtils.convertKeypadLettersToDigits(extractedText)

    var startIndex = -1
    var endIndex = -1

    if (extractedText.contains(textToHighlight))
    {
        val digitsStart = extractedText.indexOf(textToHighlight, ignoreCase = true)
        val digitsEnd = digitsStart + textToHighlight.length
        var digitCounter = 0

        // Counts only the characters that stripping keeps, recording start when the count reaches
        // digitsStart and an exclusive end at digitsEnd - 1. For "5-551" with query "55", the
        // match is at 0 in "5551" and the span covers "5-5".
        for (i in itemText.indices)
        {
            if (!ViewHelpers.isSeparator(itemText[i]) && !specialChars.contains(itemText[i]))
            {
                if (digitCounter == digitsStart)
                {
                    startIndex = i
                }

                if (digitCounter == digitsEnd - 1)
                {
                    endIndex = i + 1
                    break
                }

                digitCounter++
            }
        }

        // The span is set only when both ends were found in order, and a failing setSpan leaves
        // the text unhighlighted.
        if (startIndex in 0..<endIndex)
        {
            try
            {
                spannableString.setSpan(ForegroundColorSpan(displayColor), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            catch (_: Exception) { }
        }
    }

    return spannableString
}

public fun highlightText(displayColor: Int, itemText: String, textToHighlight: String): SpannableString
{
    val spannableString = SpannableString(itemText)
    var startIndex: Int
    var endIndex: Int

    if (textToHighlight.isNotEmpty())
    {
        val normalizedQueryPattern = textToHighlight.stripAccents().removeSeparators().lowercase()

        if (normalizedQueryPattern.isNotEmpty())
        {
            val hasSpecialChars = normalizedQueryPattern.any { specialChars.contains(it) }
            // If the query itself has a special character, the item keeps its special characters
            // so "a.b" can match "a.b". Otherwise they are dropped, so query "ab" matches "a-b".
            var extractedText = if (hasSpecialChars)
            {
                itemText.stripAccents().removeSeparators()
            }
            else
            {
                itemText.stripAccents().stripSpecialChars()
            }

            extractedText = extractedText.lowercase()
            var patternMatchIndex = extractedText.indexOf(normalizedQueryPattern, startIndex = 0, ignoreCase = true)

            // No occurrence at all returns the text without spans.
            if (patternMatchIndex == -1) { return spannableString }

            var segmentIndex = 0

            // Each full match met while scanning is paired with the current indexOf result. Both
            // move left to right, and indexOf restarts one past the last hit, so overlapping
            // matches count. For "aa" in "aaa", spans start at 0 and then 1.
            while (segmentIndex < extractedText.length && patternMatchIndex >= 0)
            {
                if (extractedText[segmentIndex] == normalizedQueryPattern[0])
                {
                    var tempSegmentIndex = segmentIndex
                    var patternIndex = 0

                    while (patternIndex < normalizedQueryPattern.length && extractedText.getOrNull(tempSegmentIndex) == normalizedQueryPattern.getOrNull(patternIndex))
                    {
                        tempSegmentIndex++
                        patternIndex++
                    }

                    // Only a full match starting at this position is highlighted
                    if (patternIndex == normalizedQueryPattern.length)
                    {
                        startIndex = -1
                        endIndex = -1
                        var itemTextIndex = 0
                        var i = 0

                        while (i < itemText.length)
                        {
                            val currentChar = itemText[i]

                            // Skips exactly the characters removed when extractedText was built,
                            // so itemTextIndex counts positions in extractedText.
                            if (!ViewHelpers.isSeparator(currentChar) && (hasSpecialChars || !specialChars.contains(currentChar)))
                            {
                                if (itemTextIndex == patternMatchIndex) { startIndex = i }
                                if (itemTextIndex == patternMatchIndex + normalizedQueryPattern.length - 1)
                                {
                                    endIndex = i + 1
                                    break
                                }
                                itemTextIndex++
                            }

                            i++
                        }

                        if (startIndex in 0..<endIndex)
                        {
                            try
                            {
                                spannableString.setSpan(ForegroundColorSpan(displayColor), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                            }
                            catch (_: IndexOutOfBoundsException) { }
                        }

                        // Both strings are already lowercased, so a case-sensitive search is
                        // enough.
                        patternMatchIndex = extractedText.indexOf(normalizedQueryPattern, patternMatchIndex + 1, ignoreCase = false)
                    }
                }
                segmentIndex++
            }
        }
    }
    return spannableString
}

// True when the name is led by an emoji or symbol, which then gets the "&" initial
public fun isTextual(hint: String): Boolean
{
    val trimmedName = hint.trim()

    if (trimmedName.isNotEmpty())
    {
        val firstChar = (trimmedName.first())
        // A leading special character also counts.
        if (specialChars.contains(firstChar)) return true

        // codePointAt reads a whole surrogate pair, so characters outside the Basic Multilingual
        // Plane are classified by their real code point.
        val firstCodePoint = trimmedName.codePointAt(0)
        if (Character.getType(firstCodePoint).toByte() == Character.OTHER_SYMBOL) return true

        val block = Character.UnicodeBlock.of(firstCodePoint)

        // From API 34 the set also names the supplemental and extended-A pictograph blocks.
        val excludedBlocks = if (Build.VERSION.SDK_INT >= 34)
        {
            setOf(
                Character.UnicodeBlock.EMOTICONS,
                Character.UnicodeBlock.MISCELLANEOUS_SYMBOLS_AND_PICTOGRAPHS,
                Character.UnicodeBlock.TRANSPORT_AND_MAP_SYMBOLS,
                Character.UnicodeBlock.MISCELLANEOUS_SYMBOLS,
                Character.UnicodeBlock.DINGBATS,
                Character.UnicodeBlock.VARIATION_SELECTORS, Character.UnicodeBlock.SUPPLEMENTAL_SYMBOLS_AND_PICTOGRAPHS, Character.UnicodeBlock.SYMBOLS_AND_PICTOGRAPHS_EXTENDED_A
            )
        }
        else
        {
            setOf(
                Character.UnicodeBlock.EMOTICONS,
                Character.UnicodeBlock.MISCELLANEOUS_SYMBOLS_AND_PICTOGRAPHS,
                Character.UnicodeBlock.TRANSPORT_AND_MAP_SYMBOLS,
                Character.UnicodeBlock.MISCELLANEOUS_SYMBOLS,
                Character.UnicodeBlock.DINGBATS,
                Character.UnicodeBlock.VARIATION_SELECTORS
            )
        }

        // Below API 34, code points 129280..129535 are also rejected by number.
        val cannotBeUsedAsInitial = ((block in excludedBlocks) || (Build.VERSION.SDK_INT < 34 && (129280..129535).contains(firstCodePoint)))
        return cannotBeUsedAsInitial
    }

    return false
}

/**
 * The whole string must start with '*' and end with '#', e.g. "*123#"; a lone "*" does not match.
 */
public fun String.isStarCode(): Boolean = this.matches(Regex("^\\*.*#$"))

public fun String.normalizePhoneNumber(): String = PhoneNumberUtils.normalizeNumber(this)

public fun String.stripAccents(): String
{
    // Only combining marks are removed, so letters with no NFD decomposition, such as "ø", stay as
    // they are.
    val normalizedString = Normalizer.normalize(this, Normalizer.Form.NFD)
    return normalizedString.replace(normalizeRegex, "")
}

public fun String.removeSeparators(): String
{
    val stringBuilder = StringBuilder()
    var i = 0

    while (i < length)
    {
        if (!ViewHelpers.isSeparator(this[i]))
        {
            stringBuilder.append(this[i])
        }
        ++i
    }

    return stringBuilder.toString()
}

/**
 * Unlike removeSeparators, this also drops specialChars; the highlight walks mirror whichever of
 * the two was used.
 */
public fun String.stripSpecialChars(): String
{
    val stringBuilder = StringBuilder()
    var i = 0

    while (i < length)
    {
        if (!specialChars.contains(this[i]) && !ViewHelpers.isSeparator(this[i]))
        {
            stringBuilder.append(this[i])
        }
        i++
    }


    return stringBuilder.toString()
}

public fun getLastNineDigits(s: String): String
{
    // The rule applies only when every character is a digit, '+', '-', a parenthesis, a space, '*'
    // or '#'. Anything else, such as a letter, returns the input unchanged.
    val nineDigitsRegex = "^[0-9+\\-\\)\\( *#]+$".toRegex()
    var finalString = s

    if (s.matches(nineDigitsRegex))
    {
        finalString = s.stripAccents()
        // Keeps the last nine characters, separators included. For example, "+15551234567" gives
        // "551234567", and shorter input is returned whole.
        val startIndex = maxOf(0, finalString.length - 9)
        finalString = finalString.substring(startIndex)
    }

    return finalString
}
