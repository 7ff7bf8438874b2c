package ai.grid.common;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * a simple Rectangle class for caculating in 2-D Field. <br>
 * / (maxX, maxY) <br>
 * / <br>
 * +---------------+ <br>
 * Field | | <br>
 * - +-------+ | <br>
 * | | area | | <br>
 * | +-------+ | <br>
 * | | <br>
 * +---------------+ <br>
 * / <br>
 * /(minX, minY) <br>
 *
 */
public class Rectangle {

    /**
     * X-axis's max value of rectangle
     */
    private int xMax = 0;
    /**
     * X-axis's min value of rectangle
     */
    private int xMin = 0;
    /**
     * y-axis's max value of rectangle
     */
    private int yMax = 0;
    /**
     * y-axis's min value of rectangle
     */
    private int yMin = 0;

    /**
     * when invoke default constructor, set all fields to 0 ,Exactly it is a
     * point.
     */
    public Rectangle() {
        // A single cell at the origin: width and height are both 1, not 0.
        this(0, 0, 0, 0);
    }

    /**
     * constructor
     *
     * @param maxx x-axis's maxnimum value
     * @param minx x-axis's minimum value
     * @param maxy y-axis's maxnimum value
     * @param miny y-axis's minimum value
     */
    public Rectangle(int maxx, int minx, int maxy, int miny) {
        xMax = maxx;
        xMin = minx;
        yMax = maxy;
        yMin = miny;
    }

    /**
     * constructor, clone.
     *
     * @param rec the target which rectangle copy from.
     */
    public Rectangle(Rectangle rec) {
        xMax = rec.getMaxX();
        xMin = rec.getMinX();
        yMax = rec.getMaxY();
        yMin = rec.getMinY();
    }

    /**
     * @return Returns the maxX.
     */
    public int getMaxX() {
        return xMax;
    }

    /**
     * @param maxx The maxX to set.
     */
    public void setMaxX(int maxx) {
        xMax = maxx;
    }

    /**
     * @return Returns the minX.
     */
    public int getMinX() {
        return xMin;
    }

    /**
     * @param minx The minX to set.
     */
    public void setMinX(int minx) {
        xMin = minx;
    }

    /**
     * @return Returns the maxY.
     */
    public int getMaxY() {
        return yMax;
    }

    /**
     * @param maxy The maxY to set.
     */
    public void setMaxY(int maxy) {
        yMax = maxy;
    }

    /**
     * @return Returns the minY.
     */
    public int getMinY() {
        return yMin;
    }

    /**
     * @param miny The minY to set.
     */
    public void setMinY(int miny) {
        yMin = miny;
    }

    /**
     * get the center point's x-axis value of rectangle.
     *
     * @return the center point of x-axis.
     */
    public int getCenterX() {
        // Integer division truncates toward zero, e.g. minX -3 and maxX 0 give -1.
        return (this.getMinX() + this.getMaxX()) / 2;
    }

    /**
     * get the center point's y-axis value of rectangle.
     *
     * @return the center point of y-axis.
     */
    public int getCenterY() {
        return (this.getMinY() + this.getMaxY()) / 2;

    }

    /**
     * get the width of rectangle.
     *
     * @return the width of rectangle.
     */
    public int getWidth() {
        // Bounds are inclusive cell indices, e.g. minX 2 and maxX 5 give width 4.
        return getMaxX() - getMinX() + 1;
    }

    /**
     * get the height of rectangle.
     *
     * @return the height of rectangle.
     */
    public int getHeight() {
        return getMaxY() - getMinY() + 1;
    }

    /**
     * @return int -- the aceagen of rectangle
     */
    public int getAcreage() {
        // Product of the inclusive width and height, e.g. 4 x 3 = 12.
        return getWidth() * getHeight();
    }

    /**
     * get row intersect between two rectangle
     *
     * @param that another rectangle
     * @return List -- List integer of y-axis
     */
    public List<Integer> getRowIntersects(Rectangle that) {
        // Returns the Y values both rectangles cover, ascending in this rectangle's order; the
        // list is empty when they share no row or when minY > maxY.
        List<Integer> thisList = new ArrayList<Integer>();
        List<Integer> thatList = new ArrayList<Integer>();
        for (int i1 = getMinY(); i1 <= getMaxY(); i1++) {
            thisList.add(i1);
        }
        for (int i2 = that.getMinY(); i2 <= that.getMaxY(); i2++) {
            thatList.add(i2);
        }
        // retainAll scans thatList for each element, so the cost grows with the product of both
        // heights.
        thisList.retainAll(thatList);
        return thisList;
    }

    /**
     * get col intersect between two rectangle
     *
     * @param that another rectangle
     * @return List -- List integer of x-axis
     */
    public List<Integer> getColIntersects(Rectangle that) {
        // Same as getRowIntersects, but on the X axis.
        List<Integer> thisList = new ArrayList<Integer>();
        List<Integer> thatList = new ArrayList<Integer>();
        for (int j1 = getMinX(); j1 <= getMaxX(); j1++) {
            thisList.add(j1);
        }
        for (int j2 = that.getMinX(); j2 <= that.getMaxX(); j2++) {
            thatList.add(j2);
        }
        thisList.retainAll(thatList);
        return thisList;
    }

    /**
     * determine the point inside the rectangle
     *
     * @param x the point's x-axis value
     * @param y the point's y-axis value
     * @return boolean -- true: inside,false : outside
     */
    public boolean isInside(int x, int y) {
        boolean result = false;

        // Edges count as inside.
        if ((x >= xMin && x <= xMax) && (y >= yMin && y <= yMax)) {
            result = true;
        }
        return result;
    }

    /**
     * determine the point neighbor the rectangle
     *
     * @param x the point's x-axis value
     * @param y the point's y-axis value
     * @return boolean -- true: is neighbor,false : not
     */
    public boolean isNeighbor(int x, int y) {
        boolean result = false;

        // True only for cells one step outside an edge and within that edge's span; diagonal
        // corner cells are false.
        if ((((x - xMin == -1) || (x - xMax == 1)) && (y >= yMin && y <= yMax))
                || (((y - yMin == -1) || (y - yMax == 1)) && (x >= xMin && x <= xMax))) {
            result = true;
        }
        return result;
    }

    /**
     * determine whether overlap each other for two rectangle
     *
     * @param er1 the source rectangle
     * @param er2 another rectangle
     * @return boolean true: overlap,false : not
     */
    public static boolean isOverlap(Rectangle er1, Rectangle er2) {
        boolean result = false;

        int minX = er2.getMinX();
        int maxX = er2.getMaxX();
        int minY = er2.getMinY();
        int maxY = er2.getMaxY();

        // Inclusive test, so sharing a single edge cell counts as overlap.
        if (minX <= er1.getMaxX() && maxX >= er1.getMinX() && minY <= er1.getMaxY()
                && maxY >= er1.getMinY()) {
            result = true;
        }
        return result;
    }

    /**
     * determine whether nonbor each other for two rectangle<br>
     * return false when only share a point . <br>
     *
     * @param er1 the source rectangle
     * @param er2 another rectangle
     * @return boolean true: nonbor,false : not
     */
    public static boolean isNeighbor(Rectangle er1, Rectangle er2) {
        boolean result = false;

        int minX1 = er1.getMinX();
        int maxX1 = er1.getMaxX();
        int minY1 = er1.getMinY();
        int maxY1 = er1.getMaxY();

        int minX2 = er2.getMinX();
        int maxX2 = er2.getMaxX();
        int minY2 = er2.getMinY();
        int maxY2 = er2.getMaxY();

        // Rectangles must be adjacent on one axis. On the other axis their ranges must overlap
        // strictly: ranges that meet only at one end value do not qualify.
        if ((((maxX1 - minX2 == -1) || (minX1 - maxX2 == 1)) && (maxY2 > minY1 && maxY1 > minY2))
                || (((maxY1 - minY2 == -1) || (minY1 - maxY2 == 1)) && (maxX2 > minX1 && maxX1 > minX2))) {
            result = true;
        }
        return result;
    }

    /**
     * determine whether interset each other for two rectangle<br>
     * , including the center point.
     *
     * @param er1 the source rectangle
     * @param er2 another rectangle
     * @return boolean true: interset,false : not
     */
    public static boolean isIntersect(Rectangle er1, Rectangle er2) {
        boolean result = false;

        int minX1 = er1.getMinX();
        int maxX1 = er1.getMaxX();
        int minY1 = er1.getMinY();
        int maxY1 = er1.getMaxY();

        int minX2 = er2.getMinX();
        int maxX2 = er2.getMaxX();
        int minY2 = er2.getMinY();
        int maxY2 = er2.getMaxY();

        // Adjacent cells also count, diagonals included, because each gap may be -1. For example,
        // main prints true for x17..17,y65..65 against x16..17,y66..66.
        if (((((maxX1 - minX2) >= -1) && ((maxX2 - minX1) >= -1)) && (((maxY2 - minY1) >= -1) && ((maxY1 - minY2) >= -1)))) {
            result = true;
        }
        return result;
    }

    /**
     * determine whether total inside for two rectangle <br>
     *
     * @param er2 another rectangle
     * @return boolean true: inside,false : not
     */
    public boolean isInside(Rectangle er2) {
        // True when this rectangle lies strictly within er2.
        return Rectangle.isInside(this, er2);
    }

    /**
     * determine whether total inside for two rectangle <br>
     *
     * @param er1 the target rectangle
     * @param er2 another rectangle
     * @return boolean true: inside,false : not
     */
    public static boolean isInside(Rectangle er1, Rectangle er2) {
        boolean result = false;

        int minX1 = er1.getMinX();
        int maxX1 = er1.getMaxX();
        int minY1 = er1.getMinY();
        int maxY1 = er1.getMaxY();

        int minX2 = er2.getMinX();
        int maxX2 = er2.getMaxX();
        int minY2 = er2.getMinY();
        int maxY2 = er2.getMaxY();

        // Strict comparisons: a rectangle that shares any border with er2 is not inside it.
        if (minX1 > minX2 && maxX1 < maxX2 && minY1 > minY2 && maxY1 < maxY2) {
            result = true;
        }

        return result;
    }

    public static void main(String[] args) {
        Rectangle er1 = new Rectangle(17, 17, 65, 65);
        Rectangle er2 = new Rectangle(17, 16, 66, 66);
        System.out.println(Rectangle.isIntersect(er1, er2));
    }
}
