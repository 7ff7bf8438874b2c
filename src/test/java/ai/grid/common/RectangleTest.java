/*
 * Checks Rectangle, which takes the column span as (high, low) and then the row span as (high,
 * low), edges included. The tests cover point containment and side adjacency, the relations
 * between two rectangles, and the centre, size, area and shared rows and columns.
 */
package ai.grid.common;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;

public class RectangleTest {

	private final Rectangle a = new Rectangle(10, 0, 10, 0);

	@Test
	public void pointInsideAndNeighbour() {
		assertTrue(a.isInside(10, 0));
		assertFalse(a.isInside(11, 5));
		assertTrue(a.isNeighbor(11, 5));
		assertTrue(a.isNeighbor(5, -1));
		assertFalse(a.isNeighbor(11, 11));
		assertFalse(a.isNeighbor(5, 5));
	}

	@Test
	public void twoRectangles() {
		// touching covers columns 11 to 20 beside a, apart leaves a gap at column 11, and corner
		// meets a only diagonally at (11, 11). Intersection counts contact at an edge or a corner,
		// overlap needs shared cells, and neighbour needs a shared side.
		Rectangle touching = new Rectangle(20, 11, 10, 0);
		Rectangle apart = new Rectangle(30, 12, 10, 0);
		Rectangle corner = new Rectangle(20, 11, 20, 11);
		assertTrue(Rectangle.isNeighbor(a, touching));
		assertTrue(Rectangle.isIntersect(a, touching));
		assertFalse(Rectangle.isOverlap(a, touching));
		assertFalse(Rectangle.isNeighbor(a, apart) || Rectangle.isIntersect(a, apart));
		assertFalse(Rectangle.isNeighbor(a, corner));
		assertTrue(Rectangle.isIntersect(a, corner));
		assertTrue(Rectangle.isOverlap(a, new Rectangle(15, 5, 15, 5)));
		// This rectangle crosses a as a band over rows 4 to 6 wider than a, and the next one
		// contains a entirely; both count as overlap.
		assertTrue(Rectangle.isOverlap(a, new Rectangle(15, -5, 6, 4)));
		assertTrue(Rectangle.isOverlap(a, new Rectangle(20, -5, 20, -5)));
		assertTrue(new Rectangle(9, 1, 9, 1).isInside(a));
		// Rectangle containment is strict: one cell smaller on each side is inside, an equal
		// rectangle is not.
		assertFalse(a.isInside(new Rectangle(a)));
	}

	@Test
	public void measuresAndIntersects() {
		assertEquals(5, a.getCenterX());
		assertEquals(5, a.getCenterY());
		assertEquals(11, a.getWidth());
		assertEquals(11, a.getHeight());
		assertEquals(121, a.getAcreage());
		Rectangle b = new Rectangle(20, 5, 12, 8);
		// b spans rows 8 to 12 and columns 5 to 20, so the shared rows are 8 to 10 and the shared
		// columns 5 to 10.
		assertEquals(Arrays.asList(8, 9, 10), a.getRowIntersects(b));
		assertEquals(Arrays.asList(5, 6, 7, 8, 9, 10), a.getColIntersects(b));
	}
}
