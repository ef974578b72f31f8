package galsabex.showdo.normal.bean;

/**
 * Message codes the comment adapter sends to its owner's handler for a chosen option.
 */
public enum OptionEnum {
    SON_COMMENT(26);

    private int num;

    OptionEnum(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
