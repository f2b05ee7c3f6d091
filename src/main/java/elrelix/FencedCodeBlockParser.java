/*
 * Accumulates the lines of a fenced code block: the first line added becomes the raw info string,
 * later lines are joined with trailing newlines into the literal, and closeBlock copies both into
 * the block node.
 */
package elrelix;

public final class FencedCodeBlockParser extends AbstractBlockParser {
    public final StringBuilder content = new StringBuilder();
    /**
     * Stays null until the first addLine, so closeBlock needs at least one line added before it
     * runs.
     */
    public String info;
    public final FencedCodeBlock fencedBlock;

    public FencedCodeBlockParser(int i, int i2, char c) {
        FencedCodeBlock block = new FencedCodeBlock();
        this.fencedBlock = block;
        block.fenceChar = c;
        block.fenceLength = i;
        block.fenceIndent = i2;
    }

    @Override
    public void addLine(CharSequence line) {
        if (this.info == null) {
            this.info = line.toString();
            return;
        }
        this.content.append(line);
        this.content.append('\n');
    }

    @Override
    public void closeBlock() {
        // Info is trimmed before unescaping, so surrounding spaces never reach the node.
        String trim = this.info.trim();
        FencedCodeBlock block = this.fencedBlock;
        block.info = Escaping.unescapeString(trim);
        block.literal = this.content.toString();
    }

    @Override
    public Block getBlock() {
        return this.fencedBlock;
    }

    @Override
    public BlockContinue tryContinue(ParserState state) {
        int i = state.nextNonSpaceIndex;
        int i2 = state.index;
        CharSequence charSequence = state.line;
        int i3 = state.indent;
        FencedCodeBlock block = this.fencedBlock;
        // A line indented four or more columns can never close the fence and is kept as content.
        if (i3 < 4) {
            // A closing fence: at least as many fence characters, then only spaces or tabs.
            int fenceCount = Parsing.skip(block.fenceChar, i, charSequence.length(), charSequence) - i;
            // With fenceLength 3, four fence characters followed only by spaces close the block,
            // while three fence characters followed by a word do not.
            if (fenceCount >= block.fenceLength && Parsing.skipSpaceTab(charSequence, i + fenceCount, charSequence.length()) == charSequence.length()) {
                return new BlockContinue(-1, -1, true);
            }
        }
        int i4 = block.fenceIndent;
        int length = charSequence.length();
        // Strips at most fenceIndent leading spaces; e.g. fenceIndent 2 on a line starting with
        // three spaces leaves one space in the content, and a tab stops the stripping.
        while (i4 > 0 && i2 < length && charSequence.charAt(i2) == ' ') {
            i4--;
            i2++;
        }
        return BlockContinue.atIndex(i2);
    }
}
