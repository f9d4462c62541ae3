package com.jalnetor.enso.render;

import com.badlogic.gdx.Screen;
import com.jalnetor.enso.Tile;

/**
 * Holds a grid of tiles and marks the tiles that form matching triples. The grid behaves like a
 * cylinder: row 0 and the last row count as neighbours, but the first and last columns do not.
 */
public class Board implements n{
    /**
     * Indexed as segments[row][column]. Must be set before markMatches runs, or reading its length
     * throws NullPointerException. Every row uses row 0's length as its width, so each row must be
     * at least that long. A shorter row throws ArrayIndexOutOfBoundsException, and cells past that
     * length in a longer row are never checked. A non-empty grid needs at least two rows, because
     * the top-row branch reads row i + 1 without a bound check.
     */
    Tile[][] segments;

    // Locks every tile that is part of a matching group of three; rows wrap around from the last to the first.
    public void markMatches(){
        // For each tile (i, j) this runs three kinds of test. It checks the horizontal line
        // centred on the tile and the vertical line centred on it. It also checks eight L-shaped
        // triples, each made of the tile, one orthogonal neighbour, and the cell that turns the
        // corner from that neighbour. An empty grid does nothing, since the loop condition fails
        // before segments[0] is read. No test reads the lock flag, so locks set earlier in the
        // same pass change no later result, and the tests could run in any order. This method only
        // ever sets locks to true and never clears one.
        for(int i =0;i < segments.length;i++){
            for(int j = 0; j < segments[0].length; j ++){

                // The three branches differ only in how the rows above and below are found. The
                // top row uses the last row in place of i - 1, the bottom row uses row 0 in place
                // of i + 1, and middle rows use i - 1 and i + 1 directly. Each branch runs its
                // eight L tests in the same order: up-right, up-left, down-right, down-left,
                // right-up, right-down, left-up, left-down.
                if(i == 0) { //top row
                    // Every test inside this block reads column j - 1 or j + 1, and columns do not
                    // wrap. Tiles in the first or last column therefore skip them all and only
                    // take part in the vertical test after the block. A grid narrower than three
                    // columns only ever forms vertical triples.
                    if(j != 0 && j != segments[0].length - 1) { //not in the first or last column
                        // A z-index of 6 on any of the three tiles rules the triple out before
                        // selection or values are looked at. Every test in the method applies this
                        // guard.
                        if ((segments[i][j].getZIndex() != 6)
                                && (segments[i][j - 1].getZIndex() != 6)
                                && (segments[i][j + 1].getZIndex() != 6)) {
                            // All three tiles must be selected; a single unselected tile blocks
                            // the triple whatever the values are.
                            if (((segments[i][j].isSelected()) && (segments[i][j - 1].isSelected()) && (segments[i][j + 1].isSelected())) ) {
                                // Match rule used by every test: the three z-index values match
                                // when all of them other than 7 are equal, so 7 pairs with any
                                // value. The first three clauses handle a centre tile of 7: any
                                // other 7 makes a match, otherwise the two neighbours must be
                                // equal. The last clause handles any other centre: each neighbour
                                // must equal it or be 7. Worked with the centre first: (3, 7, 3),
                                // (7, 7, 4), (7, 3, 3), (4, 7, 7) and (7, 7, 7) match; (7, 3, 4)
                                // and (3, 7, 4) do not.
                                if((segments[i][j].getZIndex() == 7 && segments[i][j - 1].getZIndex() == 7 && segments[i][j + 1].getZIndex() != 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i][j - 1].getZIndex() != 7 && segments[i][j + 1].getZIndex() == 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i][j - 1].getZIndex() == segments[i][j + 1].getZIndex())
                                        || ((segments[i][j].getZIndex() == segments[i][j - 1].getZIndex() || segments[i][j - 1].getZIndex() == 7)
                                        && (segments[i][j].getZIndex() == segments[i][j + 1].getZIndex() || segments[i][j + 1].getZIndex() == 7)) ) {
                                    // All three tiles are locked, not only (i, j), so a tile can
                                    // be locked by a triple found while the loop visits a
                                    // neighbour. An L-shaped triple can be tested from more than
                                    // one of its tiles; a repeated match only locks the same tiles
                                    // again.
                                    segments[i][j].setLocked(true);
                                    segments[i][j - 1].setLocked(true);
                                    segments[i][j + 1].setLocked(true);
                                }
                            }
                        }
                        // The row above row 0 is the last row, so this L is (0, j), (last, j),
                        // (last, j + 1).
                        if((segments[i][j].getZIndex() != 6) && (segments[segments.length - 1][j].getZIndex() != 6) && (segments[segments.length - 1][j + 1].getZIndex() != 6)) {
                            if(((segments[i][j].isSelected()) && (segments[segments.length - 1][j].isSelected()) && (segments[segments.length - 1][j + 1].isSelected()))) {
                                if((segments[i][j].getZIndex() == 7 && segments[segments.length - 1][j].getZIndex() == 7 && segments[segments.length - 1][j + 1].getZIndex() != 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[segments.length - 1][j].getZIndex() != 7 && segments[segments.length - 1][j + 1].getZIndex() == 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[segments.length - 1][j].getZIndex() == segments[segments.length - 1][j + 1].getZIndex())
                                        || ((segments[i][j].getZIndex() == segments[segments.length - 1][j].getZIndex() || segments[segments.length - 1][j].getZIndex() == 7)
                                        && (segments[i][j].getZIndex() == segments[segments.length - 1][j + 1].getZIndex() || segments[segments.length - 1][j + 1].getZIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[segments.length - 1][j].setLocked(true);
                                    segments[segments.length - 1][j + 1].setLocked(true);
                                }
                            }
                        }
                        // Same upward wrap, turning left: (0, j), (last, j), (last, j - 1).
                        if((segments[i][j].getZIndex() != 6) && (segments[segments.length - 1][j].getZIndex() != 6) && (segments[segments.length - 1][j - 1].getZIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[segments.length - 1][j].isSelected()) && (segments[segments.length - 1][j - 1].isSelected()))) {
                                if((segments[i][j].getZIndex() == 7 && segments[segments.length - 1][j].getZIndex() == 7 && segments[segments.length - 1][j - 1].getZIndex() != 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[segments.length - 1][j].getZIndex() != 7 && segments[segments.length - 1][j - 1].getZIndex() == 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[segments.length - 1][j].getZIndex() == segments[segments.length - 1][j - 1].getZIndex())
                                        || ((segments[i][j].getZIndex() == segments[segments.length - 1][j].getZIndex() || segments[segments.length - 1][j].getZIndex() == 7)
                                        && (segments[i][j].getZIndex() == segments[segments.length - 1][j - 1].getZIndex() || segments[segments.length - 1][j - 1].getZIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[segments.length - 1][j].setLocked(true);
                                    segments[segments.length - 1][j - 1].setLocked(true);
                                }
                            }
                        // L going down then right: (0, j), (1, j), (1, j + 1). Row 1 needs no
                        // wrap.
                        if((segments[i][j].getZIndex() != 6) && (segments[i + 1][j].getZIndex() != 6) && (segments[i + 1][j + 1].getZIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[i + 1][j].isSelected()) && (segments[i + 1][j + 1].isSelected()))) {
                                if((segments[i][j].getZIndex() == 7 && segments[i + 1][j].getZIndex() == 7 && segments[i + 1][j + 1].getZIndex() != 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i + 1][j].getZIndex() != 7 && segments[i + 1][j + 1].getZIndex() == 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i + 1][j].getZIndex() == segments[i + 1][j + 1].getZIndex())
                                        || ((segments[i][j].getZIndex() == segments[i + 1][j].getZIndex() || segments[i + 1][j].getZIndex() == 7)
                                        && (segments[i][j].getZIndex() == segments[i + 1][j + 1].getZIndex() || segments[i + 1][j + 1].getZIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i + 1][j].setLocked(true);
                                    segments[i + 1][j + 1].setLocked(true);
                                }
                            }
                        // L going down then left: (0, j), (1, j), (1, j - 1).
                        if((segments[i][j].getZIndex() != 6) && (segments[i + 1][j].getZIndex() != 6) && (segments[i + 1][j - 1].getZIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[i + 1][j].isSelected()) && (segments[i + 1][j - 1].isSelected()))) {
                                if((segments[i][j].getZIndex() == 7 && segments[i + 1][j].getZIndex() == 7 && segments[i + 1][j - 1].getZIndex() != 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i + 1][j].getZIndex() != 7 && segments[i + 1][j - 1].getZIndex() == 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i + 1][j].getZIndex() == segments[i + 1][j - 1].getZIndex())
                                        || ((segments[i][j].getZIndex() == segments[i + 1][j].getZIndex() || segments[i + 1][j].getZIndex() == 7)
                                        && (segments[i][j].getZIndex() == segments[i + 1][j - 1].getZIndex() || segments[i + 1][j - 1].getZIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i + 1][j].setLocked(true);
                                    segments[i + 1][j - 1].setLocked(true);
                                }
                            }
                        // L going right then up across the wrap: (0, j), (0, j + 1), (last, j +
                        // 1).
                        if((segments[i][j].getZIndex() != 6) && (segments[i][j + 1].getZIndex() != 6) && (segments[segments.length - 1][j + 1].getZIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[i][j + 1].isSelected()) && (segments[segments.length - 1][j + 1].isSelected()))) {
                                if((segments[i][j].getZIndex() == 7 && segments[i][j + 1].getZIndex() == 7 && segments[segments.length - 1][j + 1].getZIndex() != 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i][j + 1].getZIndex() != 7 && segments[segments.length - 1][j + 1].getZIndex() == 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i][j + 1].getZIndex() == segments[segments.length - 1][j + 1].getZIndex())
                                        || ((segments[i][j].getZIndex() == segments[i][j + 1].getZIndex() || segments[i][j + 1].getZIndex() == 7)
                                        && (segments[i][j].getZIndex() == segments[segments.length - 1][j + 1].getZIndex() || segments[segments.length - 1][j + 1].getZIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i][j + 1].setLocked(true);
                                    segments[segments.length - 1][j + 1].setLocked(true);
                                }
                            }
                        // L going right then down: (0, j), (0, j + 1), (1, j + 1).
                        if((segments[i][j].getZIndex() != 6) && (segments[i][j + 1].getZIndex() != 6) && (segments[i + 1][j + 1].getZIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[i][j + 1].isSelected()) && (segments[i + 1][j + 1].isSelected()))) {
                                if((segments[i][j].getZIndex() == 7 && segments[i][j + 1].getZIndex() == 7 && segments[i + 1][j + 1].getZIndex() != 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i][j + 1].getZIndex() != 7 && segments[i + 1][j + 1].getZIndex() == 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i][j + 1].getZIndex() == segments[i + 1][j + 1].getZIndex())
                                        || ((segments[i][j].getZIndex() == segments[i][j + 1].getZIndex() || segments[i][j + 1].getZIndex() == 7)
                                        && (segments[i][j].getZIndex() == segments[i + 1][j + 1].getZIndex() || segments[i + 1][j + 1].getZIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i][j + 1].setLocked(true);
                                    segments[i + 1][j + 1].setLocked(true);
                                }
                            }
                        // L going left then up across the wrap: (0, j), (0, j - 1), (last, j - 1).
                        if((segments[i][j].getZIndex() != 6) && (segments[i][j - 1].getZIndex() != 6) && (segments[segments.length - 1][j - 1].getZIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[i][j - 1].isSelected()) && (segments[segments.length - 1][j - 1].isSelected()))) {
                                if((segments[i][j].getZIndex() == 7 && segments[i][j - 1].getZIndex() == 7 && segments[segments.length - 1][j - 1].getZIndex() != 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i][j - 1].getZIndex() != 7 && segments[segments.length - 1][j - 1].getZIndex() == 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i][j - 1].getZIndex() == segments[segments.length - 1][j - 1].getZIndex())
                                        || ((segments[i][j].getZIndex() == segments[i][j - 1].getZIndex() || segments[i][j - 1].getZIndex() == 7)
                                        && (segments[i][j].getZIndex() == segments[segments.length - 1][j - 1].getZIndex() || segments[segments.length - 1][j - 1].getZIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i][j - 1].setLocked(true);
                                    segments[segments.length - 1][j - 1].setLocked(true);
                                }
                            }
                        // L going left then down: (0, j), (0, j - 1), (1, j - 1).
                        if((segments[i][j].getZIndex() != 6) && (segments[i][j - 1].getZIndex() != 6) && (segments[i + 1][j  - 1].getZIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[i][j - 1].isSelected()) && (segments[i + 1][j - 1].isSelected()))) {
                                if((segments[i][j].getZIndex() == 7 && segments[i][j - 1].getZIndex() == 7 && segments[i + 1][j - 1].getZIndex() != 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i][j - 1].getZIndex() != 7 && segments[i + 1][j - 1].getZIndex() == 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i][j - 1].getZIndex() == segments[i + 1][j - 1].getZIndex())
                                        || ((segments[i][j].getZIndex() == segments[i][j - 1].getZIndex() || segments[i][j - 1].getZIndex() == 7)
                                        && (segments[i][j].getZIndex() == segments[i + 1][j - 1].getZIndex() || segments[i + 1][j - 1].getZIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i][j - 1].setLocked(true);
                                    segments[i + 1][j - 1].setLocked(true);
                                }
                            }
                    }
                    //cells above and below (rows wrap around)
                    if((segments[i][j].getZIndex() != 6) && (segments[i + 1][j].getZIndex() != 6) && (segments[segments.length - 1][j].getZIndex() != 6))
                        if(((segments[i][j].isSelected()) && (segments[i + 1][j].isSelected()) && (segments[segments.length - 1][j].isSelected()))) {
                            // The vertical triple here is the last row, row 0 and row 1, with (0,
                            // j) in the centre. It runs for every column, including the first and
                            // last.
                            if((segments[i][j].getZIndex() == 7 && segments[i + 1][j].getZIndex() == 7 && segments[segments.length - 1][j].getZIndex() != 7)
                                    || (segments[i][j].getZIndex() == 7 && segments[i + 1][j].getZIndex() != 7 && segments[segments.length - 1][j].getZIndex() == 7)
                                    || (segments[i][j].getZIndex() == 7 && segments[i + 1][j].getZIndex() == segments[segments.length - 1][j].getZIndex())
                                    || ((segments[i][j].getZIndex() == segments[i + 1][j].getZIndex() || segments[i + 1][j].getZIndex() == 7)
                                    && (segments[i][j].getZIndex() == segments[segments.length - 1][j].getZIndex() || segments[segments.length - 1][j].getZIndex() == 7)) ) {
                                segments[i][j].setLocked(true);
                                segments[i + 1][j].setLocked(true);
                                segments[segments.length - 1][j].setLocked(true);
                            }
                        }
                }
                else if(i == segments.length - 1) { //bottom row
                    // Same column limit as in the top row. The tests mirror the top row's, with
                    // row 0 standing in for the row below.
                    if(j != 0 && j != segments[0].length - 1) { //not in the first or last column
                        if ((segments[i][j].getZIndex() != 6)
                                && (segments[i][j - 1].getZIndex() != 6)
                                && (segments[i][j + 1].getZIndex() != 6)) {
                            if (((segments[i][j].isSelected()) && (segments[i][j - 1].isSelected()) && (segments[i][j + 1].isSelected())) ) {
                                if((segments[i][j].getZIndex() == 7 && segments[i][j - 1].getZIndex() == 7 && segments[i][j + 1].getZIndex() != 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i][j - 1].getZIndex() != 7 && segments[i][j + 1].getZIndex() == 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i][j - 1].getZIndex() == segments[i][j + 1].getZIndex())
                                        || ((segments[i][j].getZIndex() == segments[i][j - 1].getZIndex() || segments[i][j - 1].getZIndex() == 7)
                                        && (segments[i][j].getZIndex() == segments[i][j + 1].getZIndex() || segments[i][j + 1].getZIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i][j - 1].setLocked(true);
                                    segments[i][j + 1].setLocked(true);
                                }
                            }
                        }
                        // L going up then right: (last, j), (last - 1, j), (last - 1, j + 1). No
                        // wrap is needed.
                        if((segments[i][j].getZIndex() != 6) && (segments[i - 1][j].getZIndex() != 6) && (segments[i - 1][j + 1].getZIndex() != 6)) {
                            if(((segments[i][j].isSelected()) && (segments[i - 1][j].isSelected()) && (segments[i - 1][j + 1].isSelected()))) {
                                if((segments[i][j].getZIndex() == 7 && segments[i - 1][j].getZIndex() == 7 && segments[i - 1][j + 1].getZIndex() != 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i - 1][j].getZIndex() != 7 && segments[i - 1][j + 1].getZIndex() == 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i - 1][j].getZIndex() == segments[i - 1][j + 1].getZIndex())
                                        || ((segments[i][j].getZIndex() == segments[i - 1][j].getZIndex() || segments[i - 1][j].getZIndex() == 7)
                                        && (segments[i][j].getZIndex() == segments[i - 1][j + 1].getZIndex() || segments[i - 1][j + 1].getZIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i - 1][j].setLocked(true);
                                    segments[i - 1][j + 1].setLocked(true);
                                }
                            }
                        }
                        // L going up then left: (last, j), (last - 1, j), (last - 1, j - 1).
                        if((segments[i][j].getZIndex() != 6) && (segments[i - 1][j].getZIndex() != 6) && (segments[i - 1][j - 1].getZIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[i - 1][j].isSelected()) && (segments[i - 1][j - 1].isSelected()))) {
                                if((segments[i][j].getZIndex() == 7 && segments[i - 1][j].getZIndex() == 7 && segments[i - 1][j - 1].getZIndex() != 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i - 1][j].getZIndex() != 7 && segments[i - 1][j - 1].getZIndex() == 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i - 1][j].getZIndex() == segments[i - 1][j - 1].getZIndex())
                                        || ((segments[i][j].getZIndex() == segments[i - 1][j].getZIndex() || segments[i - 1][j].getZIndex() == 7)
                                        && (segments[i][j].getZIndex() == segments[i - 1][j - 1].getZIndex() || segments[i - 1][j - 1].getZIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i - 1][j].setLocked(true);
                                    segments[i - 1][j - 1].setLocked(true);
                                }
                            }
                        // The row below the last row is row 0, so this L is (last, j), (0, j), (0,
                        // j + 1).
                        if((segments[i][j].getZIndex() != 6) && (segments[0][j].getZIndex() != 6) && (segments[0][j + 1].getZIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[0][j].isSelected()) && (segments[0][j + 1].isSelected()))) {
                                if((segments[i][j].getZIndex() == 7 && segments[0][j].getZIndex() == 7 && segments[0][j + 1].getZIndex() != 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[0][j].getZIndex() != 7 && segments[0][j + 1].getZIndex() == 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[0][j].getZIndex() == segments[0][j + 1].getZIndex())
                                        || ((segments[i][j].getZIndex() == segments[0][j].getZIndex() || segments[0][j].getZIndex() == 7)
                                        && (segments[i][j].getZIndex() == segments[0][j + 1].getZIndex() || segments[0][j + 1].getZIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[0][j].setLocked(true);
                                    segments[0][j + 1].setLocked(true);
                                }
                            }
                        // Same downward wrap, turning left: (last, j), (0, j), (0, j - 1).
                        if((segments[i][j].getZIndex() != 6) && (segments[0][j].getZIndex() != 6) && (segments[0][j - 1].getZIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[0][j].isSelected()) && (segments[0][j - 1].isSelected()))) {
                                if((segments[i][j].getZIndex() == 7 && segments[0][j].getZIndex() == 7 && segments[0][j - 1].getZIndex() != 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[0][j].getZIndex() != 7 && segments[0][j - 1].getZIndex() == 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[0][j].getZIndex() == segments[0][j - 1].getZIndex())
                                        || ((segments[i][j].getZIndex() == segments[0][j].getZIndex() || segments[0][j].getZIndex() == 7)
                                        && (segments[i][j].getZIndex() == segments[0][j - 1].getZIndex() || segments[0][j - 1].getZIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[0][j].setLocked(true);
                                    segments[0][j - 1].setLocked(true);
                                }
                            }
                        // L going right then up: (last, j), (last, j + 1), (last - 1, j + 1).
                        if((segments[i][j].getZIndex() != 6) && (segments[i][j + 1].getZIndex() != 6) && (segments[i - 1][j + 1].getZIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[i][j + 1].isSelected()) && (segments[i - 1][j + 1].isSelected()))) {
                                if((segments[i][j].getZIndex() == 7 && segments[i][j + 1].getZIndex() == 7 && segments[i - 1][j + 1].getZIndex() != 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i][j + 1].getZIndex() != 7 && segments[i - 1][j + 1].getZIndex() == 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i][j + 1].getZIndex() == segments[i - 1][j + 1].getZIndex())
                                        || ((segments[i][j].getZIndex() == segments[i][j + 1].getZIndex() || segments[i][j + 1].getZIndex() == 7)
                                        && (segments[i][j].getZIndex() == segments[i - 1][j + 1].getZIndex() || segments[i - 1][j + 1].getZIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i][j + 1].setLocked(true);
                                    segments[i - 1][j + 1].setLocked(true);
                                }
                            }
                        // L going right then down across the wrap: (last, j), (last, j + 1), (0, j
                        // + 1).
                        if((segments[i][j].getZIndex() != 6) && (segments[i][j + 1].getZIndex() != 6) && (segments[0][j + 1].getZIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[i][j + 1].isSelected()) && (segments[0][j + 1].isSelected()))) {
                                if((segments[i][j].getZIndex() == 7 && segments[i][j + 1].getZIndex() == 7 && segments[0][j + 1].getZIndex() != 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i][j + 1].getZIndex() != 7 && segments[0][j + 1].getZIndex() == 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i][j + 1].getZIndex() == segments[0][j + 1].getZIndex())
                                        || ((segments[i][j].getZIndex() == segments[i][j + 1].getZIndex() || segments[i][j + 1].getZIndex() == 7)
                                        && (segments[i][j].getZIndex() == segments[0][j + 1].getZIndex() || segments[0][j + 1].getZIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i][j + 1].setLocked(true);
                                    segments[0][j + 1].setLocked(true);
                                }
                            }
                        // L going left then up: (last, j), (last, j - 1), (last - 1, j - 1).
                        if((segments[i][j].getZIndex() != 6) && (segments[i][j - 1].getZIndex() != 6) && (segments[i - 1][j - 1].getZIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[i][j - 1].isSelected()) && (segments[i - 1][j - 1].isSelected()))) {
                                if((segments[i][j].getZIndex() == 7 && segments[i][j - 1].getZIndex() == 7 && segments[i - 1][j - 1].getZIndex() != 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i][j - 1].getZIndex() != 7 && segments[i - 1][j - 1].getZIndex() == 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i][j - 1].getZIndex() == segments[i - 1][j - 1].getZIndex())
                                        || ((segments[i][j].getZIndex() == segments[i][j - 1].getZIndex() || segments[i][j - 1].getZIndex() == 7)
                                        && (segments[i][j].getZIndex() == segments[i - 1][j - 1].getZIndex() || segments[i - 1][j - 1].getZIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i][j - 1].setLocked(true);
                                    segments[i - 1][j - 1].setLocked(true);
                                }
                            }
                        // L going left then down across the wrap: (last, j), (last, j - 1), (0, j
                        // - 1).
                        if((segments[i][j].getZIndex() != 6) && (segments[i][j - 1].getZIndex() != 6) && (segments[0][j - 1].getZIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[i][j - 1].isSelected()) && (segments[0][j - 1].isSelected()))) {
                                if((segments[i][j].getZIndex() == 7 && segments[i][j - 1].getZIndex() == 7 && segments[0][j - 1].getZIndex() != 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i][j - 1].getZIndex() != 7 && segments[0][j - 1].getZIndex() == 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i][j - 1].getZIndex() == segments[0][j - 1].getZIndex())
                                        || ((segments[i][j].getZIndex() == segments[i][j - 1].getZIndex() || segments[i][j - 1].getZIndex() == 7)
                                        && (segments[i][j].getZIndex() == segments[0][j - 1].getZIndex() || segments[0][j - 1].getZIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i][j - 1].setLocked(true);
                                    segments[0][j - 1].setLocked(true);
                                }
                            }
                    }
                    //cells above and below (rows wrap around)
                    if((segments[i][j].getZIndex() != 6) && (segments[i - 1][j].getZIndex() != 6) && (segments[0][j].getZIndex() != 6))
                        if(((segments[i][j].isSelected()) && (segments[i - 1][j].isSelected()) && (segments[0][j].isSelected()))) {
                            // The vertical triple here is last - 1, last and row 0, with (last, j)
                            // in the centre. Together with the top row's vertical test, both
                            // vertical triples that cross the wrap are covered.
                            if((segments[i][j].getZIndex() == 7 && segments[i - 1][j].getZIndex() == 7 && segments[0][j].getZIndex() != 7)
                                    || (segments[i][j].getZIndex() == 7 && segments[i - 1][j].getZIndex() != 7 && segments[0][j].getZIndex() == 7)
                                    || (segments[i][j].getZIndex() == 7 && segments[i - 1][j].getZIndex() == segments[0][j].getZIndex())
                                    || ((segments[i][j].getZIndex() == segments[i - 1][j].getZIndex() || segments[i - 1][j].getZIndex() == 7)
                                    && (segments[i][j].getZIndex() == segments[0][j].getZIndex() || segments[0][j].getZIndex() == 7)) ) {
                                segments[i][j].setLocked(true);
                                segments[i - 1][j].setLocked(true);
                                segments[0][j].setLocked(true);
                            }
                        }
                }
                else { //middle rows
                    // Middle rows have real rows on both sides, so no index in this branch wraps.
                    if(j != 0 && j != segments[0].length - 1) { //not in the first or last column
                        if ((segments[i][j].getZIndex() != 6)
                                && (segments[i][j - 1].getZIndex() != 6)
                                && (segments[i][j + 1].getZIndex() != 6)) {
                            if (((segments[i][j].isSelected()) && (segments[i][j - 1].isSelected()) && (segments[i][j + 1].isSelected())) ) {
                                if((segments[i][j].getZIndex() == 7 && segments[i][j - 1].getZIndex() == 7 && segments[i][j + 1].getZIndex() != 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i][j - 1].getZIndex() != 7 && segments[i][j + 1].getZIndex() == 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i][j - 1].getZIndex() == segments[i][j + 1].getZIndex())
                                        || ((segments[i][j].getZIndex() == segments[i][j - 1].getZIndex() || segments[i][j - 1].getZIndex() == 7)
                                        && (segments[i][j].getZIndex() == segments[i][j + 1].getZIndex() || segments[i][j + 1].getZIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i][j - 1].setLocked(true);
                                    segments[i][j + 1].setLocked(true);
                                }
                            }
                        }
                        // L going up then right: (i, j), (i - 1, j), (i - 1, j + 1).
                        if((segments[i][j].getZIndex() != 6) && (segments[i - 1][j].getZIndex() != 6) && (segments[i - 1][j + 1].getZIndex() != 6)) {
                            if(((segments[i][j].isSelected()) && (segments[i - 1][j].isSelected()) && (segments[i - 1][j + 1].isSelected()))) {
                                if((segments[i][j].getZIndex() == 7 && segments[i - 1][j].getZIndex() == 7 && segments[i - 1][j + 1].getZIndex() != 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i - 1][j].getZIndex() != 7 && segments[i - 1][j + 1].getZIndex() == 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i - 1][j].getZIndex() == segments[i - 1][j + 1].getZIndex())
                                        || ((segments[i][j].getZIndex() == segments[i - 1][j].getZIndex() || segments[i - 1][j].getZIndex() == 7)
                                        && (segments[i][j].getZIndex() == segments[i - 1][j + 1].getZIndex() || segments[i - 1][j + 1].getZIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i - 1][j].setLocked(true);
                                    segments[i - 1][j + 1].setLocked(true);
                                }
                            }
                        }
                        // L going up then left: (i, j), (i - 1, j), (i - 1, j - 1).
                        if((segments[i][j].getZIndex() != 6) && (segments[i - 1][j].getZIndex() != 6) && (segments[i - 1][j - 1].getZIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[i - 1][j].isSelected()) && (segments[i - 1][j - 1].isSelected()))) {
                                if((segments[i][j].getZIndex() == 7 && segments[i - 1][j].getZIndex() == 7 && segments[i - 1][j - 1].getZIndex() != 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i - 1][j].getZIndex() != 7 && segments[i - 1][j - 1].getZIndex() == 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i - 1][j].getZIndex() == segments[i - 1][j - 1].getZIndex())
                                        || ((segments[i][j].getZIndex() == segments[i - 1][j].getZIndex() || segments[i - 1][j].getZIndex() == 7)
                                        && (segments[i][j].getZIndex() == segments[i - 1][j - 1].getZIndex() || segments[i - 1][j - 1].getZIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i - 1][j].setLocked(true);
                                    segments[i - 1][j - 1].setLocked(true);
                                }
                            }
                        // L going down then right: (i, j), (i + 1, j), (i + 1, j + 1).
                        if((segments[i][j].getZIndex() != 6) && (segments[i + 1][j].getZIndex() != 6) && (segments[i + 1][j + 1].getZIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[i + 1][j].isSelected()) && (segments[i + 1][j + 1].isSelected()))) {
                                if((segments[i][j].getZIndex() == 7 && segments[i + 1][j].getZIndex() == 7 && segments[i + 1][j + 1].getZIndex() != 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i + 1][j].getZIndex() != 7 && segments[i + 1][j + 1].getZIndex() == 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i + 1][j].getZIndex() == segments[i + 1][j + 1].getZIndex())
                                        || ((segments[i][j].getZIndex() == segments[i + 1][j].getZIndex() || segments[i + 1][j].getZIndex() == 7)
                                        && (segments[i][j].getZIndex() == segments[i + 1][j + 1].getZIndex() || segments[i + 1][j + 1].getZIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i + 1][j].setLocked(true);
                                    segments[i + 1][j + 1].setLocked(true);
                                }
                            }
                        // L going down then left: (i, j), (i + 1, j), (i + 1, j - 1).
                        if((segments[i][j].getZIndex() != 6) && (segments[i + 1][j].getZIndex() != 6) && (segments[i + 1][j - 1].getZIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[i + 1][j].isSelected()) && (segments[i + 1][j - 1].isSelected()))) {
                                if((segments[i][j].getZIndex() == 7 && segments[i + 1][j].getZIndex() == 7 && segments[i + 1][j - 1].getZIndex() != 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i + 1][j].getZIndex() != 7 && segments[i + 1][j - 1].getZIndex() == 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i + 1][j].getZIndex() == segments[i + 1][j - 1].getZIndex())
                                        || ((segments[i][j].getZIndex() == segments[i + 1][j].getZIndex() || segments[i + 1][j].getZIndex() == 7)
                                        && (segments[i][j].getZIndex() == segments[i + 1][j - 1].getZIndex() || segments[i + 1][j - 1].getZIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i + 1][j].setLocked(true);
                                    segments[i + 1][j - 1].setLocked(true);
                                }
                            }
                        // L going right then up: (i, j), (i, j + 1), (i - 1, j + 1).
                        if((segments[i][j].getZIndex() != 6) && (segments[i][j + 1].getZIndex() != 6) && (segments[i - 1][j + 1].getZIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[i][j + 1].isSelected()) && (segments[i - 1][j + 1].isSelected()))) {
                                if((segments[i][j].getZIndex() == 7 && segments[i][j + 1].getZIndex() == 7 && segments[i - 1][j + 1].getZIndex() != 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i][j + 1].getZIndex() != 7 && segments[i - 1][j + 1].getZIndex() == 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i][j + 1].getZIndex() == segments[i - 1][j + 1].getZIndex())
                                        || ((segments[i][j].getZIndex() == segments[i][j + 1].getZIndex() || segments[i][j + 1].getZIndex() == 7)
                                        && (segments[i][j].getZIndex() == segments[i - 1][j + 1].getZIndex() || segments[i - 1][j + 1].getZIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i][j + 1].setLocked(true);
                                    segments[i - 1][j + 1].setLocked(true);
                                }
                            }
                        // L going right then down: (i, j), (i, j + 1), (i + 1, j + 1).
                        if((segments[i][j].getZIndex() != 6) && (segments[i][j + 1].getZIndex() != 6) && (segments[i + 1][j + 1].getZIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[i][j + 1].isSelected()) && (segments[i + 1][j + 1].isSelected()))) {
                                if((segments[i][j].getZIndex() == 7 && segments[i][j + 1].getZIndex() == 7 && segments[i + 1][j + 1].getZIndex() != 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i][j + 1].getZIndex() != 7 && segments[i + 1][j + 1].getZIndex() == 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i][j + 1].getZIndex() == segments[i + 1][j + 1].getZIndex())
                                        || ((segments[i][j].getZIndex() == segments[i][j + 1].getZIndex() || segments[i][j + 1].getZIndex() == 7)
                                        && (segments[i][j].getZIndex() == segments[i + 1][j + 1].getZIndex() || segments[i + 1][j + 1].getZIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i][j + 1].setLocked(true);
                                    segments[i + 1][j + 1].setLocked(true);
                                }
                            }
                        // L going left then up: (i, j), (i, j - 1), (i - 1, j - 1).
                        if((segments[i][j].getZIndex() != 6) && (segments[i][j - 1].getZIndex() != 6) && (segments[i - 1][j - 1].getZIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[i][j - 1].isSelected()) && (segments[i - 1][j - 1].isSelected()))) {
                                if((segments[i][j].getZIndex() == 7 && segments[i][j - 1].getZIndex() == 7 && segments[i - 1][j - 1].getZIndex() != 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i][j - 1].getZIndex() != 7 && segments[i - 1][j - 1].getZIndex() == 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i][j - 1].getZIndex() == segments[i - 1][j - 1].getZIndex())
                                        || ((segments[i][j].getZIndex() == segments[i][j - 1].getZIndex() || segments[i][j - 1].getZIndex() == 7)
                                        && (segments[i][j].getZIndex() == segments[i - 1][j - 1].getZIndex() || segments[i - 1][j - 1].getZIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i][j - 1].setLocked(true);
                                    segments[i - 1][j - 1].setLocked(true);
                                }
                            }
                        // L going left then down: (i, j), (i, j - 1), (i + 1, j - 1).
                        if((segments[i][j].getZIndex() != 6) && (segments[i][j - 1].getZIndex() != 6) && (segments[i + 1][j  - 1].getZIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[i][j - 1].isSelected()) && (segments[i + 1][j - 1].isSelected()))) {
                                if((segments[i][j].getZIndex() == 7 && segments[i][j - 1].getZIndex() == 7 && segments[i + 1][j - 1].getZIndex() != 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i][j - 1].getZIndex() != 7 && segments[i + 1][j - 1].getZIndex() == 7)
                                        || (segments[i][j].getZIndex() == 7 && segments[i][j - 1].getZIndex() == segments[i + 1][j - 1].getZIndex())
                                        || ((segments[i][j].getZIndex() == segments[i][j - 1].getZIndex() || segments[i][j - 1].getZIndex() == 7)
                                        && (segments[i][j].getZIndex() == segments[i + 1][j - 1].getZIndex() || segments[i + 1][j - 1].getZIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i][j - 1].setLocked(true);
                                    segments[i + 1][j - 1].setLocked(true);
                                }
                            }
                    }
                    //cells above and below
                    if((segments[i][j].getZIndex() != 6) && (segments[i - 1][j].getZIndex() != 6) && (segments[i + 1][j].getZIndex() != 6)) {
                        // Vertical triple i - 1, i, i + 1 with no wrap. Like the other vertical
                        // tests, it runs in every column, including the first and last.
                        if(((segments[i][j].isSelected()) && (segments[i - 1][j].isSelected()) && (segments[i + 1][j].isSelected())) ) {
                            if((segments[i][j].getZIndex() == 7 && segments[i - 1][j].getZIndex() == 7 && segments[i + 1][j].getZIndex() != 7)
                                    || (segments[i][j].getZIndex() == 7 && segments[i - 1][j].getZIndex() != 7 && segments[i + 1][j].getZIndex() == 7)
                                    || (segments[i][j].getZIndex() == 7 && segments[i - 1][j].getZIndex() == segments[i + 1][j].getZIndex())
                                    || ((segments[i][j].getZIndex() == segments[i - 1][j].getZIndex() || segments[i - 1][j].getZIndex() == 7)
                                    && (segments[i][j].getZIndex() == segments[i + 1][j].getZIndex() || segments[i + 1][j].getZIndex() == 7)) ) {
                                segments[i][j].setLocked(true);
                                segments[i - 1][j].setLocked(true);
                                segments[i + 1][j].setLocked(true);
                            }
                        }
                    }
                }
            }
        }
    }
}
