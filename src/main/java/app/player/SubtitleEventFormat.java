/*
 * Parses a subtitle "Format:" line into the positions of the start, end, style and text fields. It
 * also records the total field count, which tells how many comma-separated fields each event line
 * has.
 */
package app.player;

import android.text.TextUtils;

public final class SubtitleEventFormat {
  public final int endIndex;
  public final int startIndex;
  public final int styleIndex;
  public final int textIndex;
  public final int fieldCount;

  public SubtitleEventFormat(
      int startIndex, int endIndex, int styleIndex, int textIndex, int fieldCount) {
    this.startIndex = startIndex;
    this.endIndex = endIndex;
    this.styleIndex = styleIndex;
    this.textIndex = textIndex;
    this.fieldCount = fieldCount;
  }

  public static SubtitleEventFormat parse(String formatLine) {
    Assertions.checkArgument(formatLine.startsWith("Format:"));
    // substring(7) drops the seven-character "Format:" prefix.
    String[] fieldNames = TextUtils.split(formatLine.substring(7), ",");
    int startTimeIndex = -1;
    int endTimeIndex = -1;
    int styleIndex = -1;
    int textIndex = -1;
    for (int i = 0; i < fieldNames.length; i++) {
      // Trimming and lowercasing let " Start" and "START" match alike. If a name repeats, its last
      // position wins.
      String fieldName = ViewConstants.toLowerInvariant(fieldNames[i].trim());
      switch (fieldName) {
        case "start":
          startTimeIndex = i;
          break;
        case "end":
          endTimeIndex = i;
          break;
        case "text":
          textIndex = i;
          break;
        case "style":
          styleIndex = i;
          break;
        default: // fall out
      }
    }
    // Start and end are required, so null is returned if either is missing; style and text stay -1
    // when absent. Example: "Format: Layer, Start, End, Style, Text" gives start 1, end 2, style
    // 3, text 4 and fieldCount 5.
    return (startTimeIndex != -1 && endTimeIndex != -1)
        ? new SubtitleEventFormat(
          startTimeIndex, endTimeIndex, styleIndex, textIndex, fieldNames.length)
        : null;
  }
}
