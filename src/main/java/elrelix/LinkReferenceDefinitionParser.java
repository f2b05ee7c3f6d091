package elrelix;

import java.util.Locale;

/**
 * Tries to read link reference definitions from the lines of a paragraph. The phase in state
 * carries a half-read definition from one line to the next. Text left in the paragraph is rendered
 * as an ordinary paragraph.
 */
public final class LinkReferenceDefinitionParser extends BlockParserBase {
  public final ParagraphNode references = new ParagraphNode();
  public final LinkDefinitionState state = new LinkDefinitionState();

  @Override
  public final void parseLine(CharSequence line) {
    LinkDefinitionState s = this.state;
    StringBuilder paragraph = s.paragraph;

    // Lines are joined with '\n' so the paragraph keeps its line breaks when it is handed to the
    // inline parser.
    if (paragraph.length() != 0) {
      paragraph.append('\n');
    }
    paragraph.append(line);

    int i = 0;
    // An empty line appends only to the paragraph and leaves the phase unchanged.
    while (i < line.length()) {
      switch (s.phase) {
        case PARAGRAPH:
          // In a paragraph, this isn't going to change anymore.
          return;
        case START_DEFINITION:
          i = TextScanner.skipWhitespace(line, i, line.length());
          if (i < line.length() && line.charAt(i) == '[') {
            s.phase = DefinitionPhase.LABEL;
            s.label = new StringBuilder();

            i++;
            if (i >= line.length()) {
              // continue in LABEL state on next line
              s.label.append('\n');
            }
            break;
          }
          // Not the start of a definition, so the rest can't be one either.
          i = -1;
          break;
        case LABEL:
          {
            int labelEnd = LinkScanner.scanLabelContent(i, line);
            if (labelEnd == -1) {
              // Label not allowed to be interrupted
              i = -1;
              break;
            }
            s.label.append(line, i, labelEnd);

            if (labelEnd >= line.length()) {
              // End of label with line length; continue in next line
              s.label.append('\n');
              i = labelEnd;
              break;
            }

            if (line.charAt(labelEnd) == ']') {
              // end of label
              int labelColon = labelEnd + 1;
              // Definition colon, then check label length
              if (labelColon < line.length() && line.charAt(labelColon) == ':' && s.label.length() <= 999) {
                String label = s.label.toString();
                // Locale.ROOT keeps lower-casing independent of the device locale. Runs matched by
                // WHITESPACE_RUN collapse to one space, so labels that differ only there compare
                // equal.
                String trimmed = label.trim().toLowerCase(Locale.ROOT);
                String refLabel = TextEscaping.WHITESPACE_RUN.matcher(trimmed).replaceAll(" ");
                // Empty or blank references are not allowed
                if (!refLabel.isEmpty()) {
                  s.normalizedLabel = refLabel;
                  s.phase = DefinitionPhase.DESTINATION;
                  i = TextScanner.skipWhitespace(line, labelColon + 1, line.length());
                  break;
                }
              }
            }
            i = -1;
            break;
          }
        case DESTINATION:
          {
            int start = TextScanner.skipWhitespace(line, i, line.length());

            int destinationEnd = LinkScanner.scanDestination(start, line);
            if (destinationEnd == -1) {
              // Did not find valid destination.
              i = -1;
              break;
            }

            String destination;
            // For the angle-bracket form, the first and last characters of the scanned range are
            // dropped.
            if (line.charAt(start) == '<') {
              destination = line.subSequence(start + 1, destinationEnd - 1).toString();
            } else {
              destination = line.subSequence(start, destinationEnd).toString();
            }
            s.destination = destination;

            i = TextScanner.skipWhitespace(line, destinationEnd, line.length());
            // A destination that ends the line already makes a valid reference and clears the
            // paragraph. The phase still moves to START_TITLE, so a title may follow on the next
            // line.
            if (i >= line.length()) {
              // End of definition
              s.referenceValid = true;
              paragraph.setLength(0);
            } else if (i == destinationEnd) {
              // No whitespace after the destination and we didn't reach the end of the line.
              // That means that this is not a valid definition.
              i = -1;
              break;
            }

            s.phase = DefinitionPhase.START_TITLE;
            break;
          }
        case START_TITLE:
          {
            i = TextScanner.skipWhitespace(line, i, line.length());
            if (i >= line.length()) {
              s.phase = DefinitionPhase.START_DEFINITION;
              break;
            }

            // '\0' means no title delimiter. A '(' title closes with ')'.
            s.titleDelimiter = '\0';
            char c = line.charAt(i);
            if (c == '\'' || c == '"') {
              s.titleDelimiter = c;
            } else if (c == '(') {
              s.titleDelimiter = ')';
            }

            if (s.titleDelimiter != '\0') {
              // Found valid title start
              s.phase = DefinitionPhase.TITLE;
              s.title = new StringBuilder();

              i++;
              if (i == line.length()) {
                // no more content on this line, continue in title next line
                s.title.append('\n');
              }
              break;
            }

            // No title, so finish the reference with what we have.
            s.finishReference();
            s.phase = DefinitionPhase.START_DEFINITION;
            break;
          }
        case TITLE:
          {
            int titleEnd = LinkScanner.scanTitle(line, i, s.titleDelimiter);
            if (titleEnd == -1) {
              // Title cannot be interrupted
              i = -1;
              break;
            }
            // Definition title content
            s.title.append(line.subSequence(i, titleEnd));

            if (titleEnd >= line.length()) {
              // Title has a newline
              s.title.append('\n');
              i = titleEnd;
              break;
            }

            // We found the end of the title
            i = TextScanner.skipWhitespace(line, titleEnd + 1, line.length());
            if (i != line.length()) {
              // Line has leftover, not a valid reference
              i = -1;
              break;
            }

            // This is a valid line, finish reference
            s.referenceValid = true;
            s.finishReference();
            // Clearing removes the consumed definition text so it is not rendered as paragraph
            // text.
            paragraph.setLength(0);

            s.phase = DefinitionPhase.START_DEFINITION;
            break;
          }
        default:
          break;
      }

      if (i == -1) {
        // This is not a definition, so treat the rest as a paragraph
        s.phase = DefinitionPhase.PARAGRAPH;
        break;
      }
    }
  }

  @Override
  public final BlockContinuation tryStart(LineState state) {
    // Blank lines never start this block. Any other line starts at the current index.
    if (state.blank) {
      return null;
    }
    return BlockContinuation.atIndex(state.index);
  }

  @Override
  public final BlockNode getReferences() {
    return references;
  }

  @Override
  public final boolean acceptsLines() {
    return true;
  }

  @Override
  public final void finalizeBlock() {
    // When every line was taken as a definition, the empty references node is unlinked.
    if (state.paragraph.length() == 0) {
      references.unlink();
    }
  }

  @Override
  public final void renderTo(InlineContentParser assembler) {
    StringBuilder paragraph = state.paragraph;

    // Only the paragraph text that no definition consumed is parsed, into the references node.
    if (paragraph.length() > 0) {
      assembler.parse(paragraph.toString(), references);
    }
  }
}
