/* Replacement for the maker's shared library (brasatia.lb), which can't be had: a plain list. */
package brasatia.lb.obj;

import java.util.ArrayList;

public class LbList extends ArrayList<Object> {
	private static final long serialVersionUID = 1L;
}
