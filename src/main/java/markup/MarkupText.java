/*
 * Holds text split into left, center and right sections, parsed from and printed back to a string
 * where &L, &C and &R mark where each section starts. The string constructor cuts the input at
 * those markers, the other two constructors hand section building to the subclass's createSection
 * and copySection, and toString rebuilds a marker string from the non-empty sections.
 */
package markup;

import markupimpl.DefaultMarkupText;
import bootstrap.ClassInit;

public abstract class MarkupText {
  static {
    ClassInit.register(MarkupText.class);
  }

  // 通过文字前面的控制序列来定位
  // "&L" -> 左边
  // "&R" -> 右边
  // "&C" -> 中间

  public static class Section {
    public final StringBuffer text;

    /**
     * Copies the contents rather than sharing the buffer, and treats a missing source buffer as
     * empty.
     */
    public Section(Section other) {
      this.text = new StringBuffer(other.text != null ? other.text.toString() : "");
    }

    public Section() {
      this.text = new StringBuffer();
    }

    public Section(String text) {
      this.text = new StringBuffer(text);
    }
  }

  /**
   * copySection and createSection run here, during construction, so a subclass override executes
   * before that subclass's own fields and constructor body are set up.
   */
  public MarkupText(MarkupText other) {
    // 根据 Other 克隆
    this.left = copySection(other.left);
    this.right = copySection(other.right);
    this.center = copySection(other.center);
  }

  public MarkupText() {
    this.left = createSection();
    this.right = createSection();
    this.center = createSection();
  }

  public MarkupText(String text) {
    if (text == null || text.length() == 0) {
      this.left = new DefaultMarkupText.DefaultSection();
      this.right = new DefaultMarkupText.DefaultSection();
      this.center = new DefaultMarkupText.DefaultSection();
      return;
    }

    // Only the first occurrence of each marker counts; a later repeat of the same marker stays
    // inside the text of whichever section precedes it.
    int left_index = text.indexOf("&L");
    int right_index = text.indexOf("&R");
    int center_index = text.indexOf("&C");

    // 先收集各段, 最后统一赋给 final 字段
    Section left_section = null, right_section = null, center_section = null;

    // Without any marker the whole string becomes the center section; once any marker exists, text
    // before the first marker is dropped.
    if (left_index == -1 && right_index == -1 && center_index == -1) {
      center_section = new DefaultMarkupText.DefaultSection(text);
    } else {
      // 有控制标记了
      int end_index;

      // Each section ends at the nearest marker after its own, or at the end of the string. For
      // "&Lab&Ccd&Ref", left=0, center=4, right=8: left ends at 4 giving "ab", center ends at 8
      // giving "cd", right runs to the end giving "ef".
      if (left_index != -1) {
        end_index = text.length();

        if (center_index > left_index) {
          if (right_index > left_index && center_index > right_index) {
            end_index = right_index;
          } else {
            end_index = center_index;
          }
        } else if (right_index > left_index) {
          end_index = right_index;
        }

        String section_text = text.substring(left_index + 2, end_index);
        left_section = new DefaultMarkupText.DefaultSection(section_text);
      }

      if (right_index != -1) {
        end_index = text.length();

        if (center_index > right_index) {
          if (left_index > right_index && center_index > left_index) {
            end_index = left_index;
          } else {
            end_index = center_index;
          }
        } else if (left_index > right_index) {
          end_index = left_index;
        }

        String section_text = text.substring(right_index + 2, end_index);
        right_section = new DefaultMarkupText.DefaultSection(section_text);
      }

      if (center_index != -1) {
        end_index = text.length();

        if (right_index > center_index) {
          if (left_index > center_index && right_index > left_index) {
            end_index = left_index;
          } else {
            end_index = right_index;
          }
        } else if (left_index > center_index) {
          end_index = left_index;
        }

        String section_text = text.substring(center_index + 2, end_index);
        center_section = new DefaultMarkupText.DefaultSection(section_text);
      }
    }

    // Sections whose marker was absent get empty text, so all three fields end up non-null.
    if (left_section == null) left_section = new DefaultMarkupText.DefaultSection();
    if (center_section == null) center_section = new DefaultMarkupText.DefaultSection();
    if (right_section == null) right_section = new DefaultMarkupText.DefaultSection();

    this.left = left_section;
    this.right = right_section;
    this.center = center_section;
  }

  public abstract DefaultMarkupText.DefaultSection createSection();
  public abstract DefaultMarkupText.DefaultSection copySection(Section other);

  public final Section left, right, center;

  /**
   * Output order is always left, center, right, and empty sections are omitted, so parsing
   * "&Rx&Ly" and printing gives "&Ly&Rx".
   */
  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    boolean is_empty;

    is_empty = (left.text == null || left.text.length() == 0);
    if (!is_empty) {
      buffer.append("&L");
      buffer.append(left.text != null ? left.text.toString() : "");
    }

    is_empty = (center.text == null || center.text.length() == 0);
    if (!is_empty) {
      buffer.append("&C");
      buffer.append(center.text != null ? center.text.toString() : "");
    }

    is_empty = (right.text == null || right.text.length() == 0);
    if (!is_empty) {
      buffer.append("&R");
      buffer.append(right.text != null ? right.text.toString() : "");
    }

    return buffer.toString();
  }
}
