// Stand-in for Y_DividerItemDecoration (not served): the lines drawn around one item.
package com.yanyusong.y_divideritemdecoration;

public class Y_Divider {
    final Y_SideLine left;
    final Y_SideLine top;
    final Y_SideLine right;
    final Y_SideLine bottom;

    Y_Divider(Y_SideLine left, Y_SideLine top, Y_SideLine right, Y_SideLine bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
