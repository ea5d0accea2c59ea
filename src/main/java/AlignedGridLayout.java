import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/** 
 * The class <code>AlignedGridLayout</code> is a layout manager for
 * Container objects.  This <code>LayoutManager</code> places components
 * in a rectangular grid, but it enhances the <code>GridLayout</code> by
 * enabling each component to be individually aligned within its cell.
 */
public class AlignedGridLayout implements LayoutManager
{
   /* Variable hgap
   ** The horizontal gap between the controls in the grid.
   */
	private int hgap;
	
   /* Variable vgap
   ** The vertical gap between the controls in the grid.
   */
	private int vgap;

   /* Variable rows
   ** The number of rows to be created in the grid.
   */
	private int rows;
	
   /* Variable cols
   ** The number of columns to be created in the grid.
   */
	private int cols;
	
   /* Variable alignment
   ** The alignment of the whole grid within the container.
   */
	private String alignment;
	
   /* Variable components
   ** A <code>Vector</code> containing the Components to maintain.
   ** @see #addLayoutComponent
   ** @see #removeLayoutComponent
   */
	private java.util.Vector components;
	
   /* Variable constraints
   ** A <code>Vector</code> containing the alignment constraints of the
   ** components. Every component must have one entry
   ** in this vector and one entry in the components vector.
   */
	private java.util.Vector constraints;
	
   
	/* Variable stretch
	**	Indicates whether the controls should be stretched to fill the layout
	**	space.
	*/
	private boolean stretch = false;
	
	/*	Variables rowCount, colCount
	**	The actual number of rows and colums in the grid. The number of rows
	**	and columns will be greater than or equal to the specified rows and
	**	cols.
	*/
	private int rowCount, colCount;
	
	/*	Arrays columnWidths, rowHeights
	**	The currently calculated width & height for each grid column & row. 
	*/
	private int[] columnWidths, rowHeights;
   
	private static final String[] encodedStrings;
	
	static {
		String[] strings = new String[15];
		char[] chars;
		chars = "".toCharArray();
		for (int i = 0, l = chars.length; i < l; ++i) {
			switch (i % 5) {
				case 0:
					chars[i] ^= (char)0x30;
					break;
				case 1:
					chars[i] ^= (char)0x0a;
					break;
				case 2:
					chars[i] ^= (char)0x1f;
					break;
				case 3:
					chars[i] ^= (char)0x10;
					break;
				default:
					chars[i] ^= (char)0x6a;
					break;
			}
		}
		strings[0] = new String(chars).intern();
		chars = "".toCharArray();
		for (int i = 0, l = chars.length; i < l; ++i) {
			switch (i % 5) {
				case 0:
					chars[i] ^= (char)0x30;
					break;
				case 1:
					chars[i] ^= (char)0x0a;
					break;
				case 2:
					chars[i] ^= (char)0x1f;
					break;
				case 3:
					chars[i] ^= (char)0x10;
					break;
				default:
					chars[i] ^= (char)0x6a;
					break;
			}
		}
		strings[1] = new String(chars).intern();
		chars = "".toCharArray();
		for (int i = 0, l = chars.length; i < l; ++i) {
			switch (i % 5) {
				case 0:
					chars[i] ^= (char)0x30;
					break;
				case 1:
					chars[i] ^= (char)0x0a;
					break;
				case 2:
					chars[i] ^= (char)0x1f;
					break;
				case 3:
					chars[i] ^= (char)0x10;
					break;
				default:
					chars[i] ^= (char)0x6a;
					break;
			}
		}
		strings[2] = new String(chars).intern();
		chars = "".toCharArray();
		for (int i = 0, l = chars.length; i < l; ++i) {
			switch (i % 5) {
				case 0:
					chars[i] ^= (char)0x30;
					break;
				case 1:
					chars[i] ^= (char)0x0a;
					break;
				case 2:
					chars[i] ^= (char)0x1f;
					break;
				case 3:
					chars[i] ^= (char)0x10;
					break;
				default:
					chars[i] ^= (char)0x6a;
					break;
			}
		}
		strings[3] = new String(chars).intern();
		chars = "".toCharArray();
		for (int i = 0, l = chars.length; i < l; ++i) {
			switch (i % 5) {
				case 0:
					chars[i] ^= (char)0x30;
					break;
				case 1:
					chars[i] ^= (char)0x0a;
					break;
				case 2:
					chars[i] ^= (char)0x1f;
					break;
				case 3:
					chars[i] ^= (char)0x10;
					break;
				default:
					chars[i] ^= (char)0x6a;
					break;
			}
		}
		strings[4] = new String(chars).intern();
		chars = "".toCharArray();
		for (int i = 0, l = chars.length; i < l; ++i) {
			switch (i % 5) {
				case 0:
					chars[i] ^= (char)0x30;
					break;
				case 1:
					chars[i] ^= (char)0x0a;
					break;
				case 2:
					chars[i] ^= (char)0x1f;
					break;
				case 3:
					chars[i] ^= (char)0x10;
					break;
				default:
					chars[i] ^= (char)0x6a;
					break;
			}
		}
		strings[5] = new String(chars).intern();
		chars = "".toCharArray();
		for (int i = 0, l = chars.length; i < l; ++i) {
			switch (i % 5) {
				case 0:
					chars[i] ^= (char)0x30;
					break;
				case 1:
					chars[i] ^= (char)0x0a;
					break;
				case 2:
					chars[i] ^= (char)0x1f;
					break;
				case 3:
					chars[i] ^= (char)0x10;
					break;
				default:
					chars[i] ^= (char)0x6a;
					break;
			}
		}
		strings[6] = new String(chars).intern();
		chars = "".toCharArray();
		for (int i = 0, l = chars.length; i < l; ++i) {
			switch (i % 5) {
				case 0:
					chars[i] ^= (char)0x30;
					break;
				case 1:
					chars[i] ^= (char)0x0a;
					break;
				case 2:
					chars[i] ^= (char)0x1f;
					break;
				case 3:
					chars[i] ^= (char)0x10;
					break;
				default:
					chars[i] ^= (char)0x6a;
					break;
			}
		}
		strings[7] = new String(chars).intern();
		chars = "".toCharArray();
		for (int i = 0, l = chars.length; i < l; ++i) {
			switch (i % 5) {
				case 0:
					chars[i] ^= (char)0x30;
					break;
				case 1:
					chars[i] ^= (char)0x0a;
					break;
				case 2:
					chars[i] ^= (char)0x1f;
					break;
				case 3:
					chars[i] ^= (char)0x10;
					break;
				default:
					chars[i] ^= (char)0x6a;
					break;
			}
		}
		strings[8] = new String(chars).intern();
		chars = "".toCharArray();
		for (int i = 0, l = chars.length; i < l; ++i) {
			switch (i % 5) {
				case 0:
					chars[i] ^= (char)0x30;
					break;
				case 1:
					chars[i] ^= (char)0x0a;
					break;
				case 2:
					chars[i] ^= (char)0x1f;
					break;
				case 3:
					chars[i] ^= (char)0x10;
					break;
				default:
					chars[i] ^= (char)0x6a;
					break;
			}
		}
		strings[9] = new String(chars).intern();
		chars = "".toCharArray();
		for (int i = 0, l = chars.length; i < l; ++i) {
			switch (i % 5) {
				case 0:
					chars[i] ^= (char)0x30;
					break;
				case 1:
					chars[i] ^= (char)0x0a;
					break;
				case 2:
					chars[i] ^= (char)0x1f;
					break;
				case 3:
					chars[i] ^= (char)0x10;
					break;
				default:
					chars[i] ^= (char)0x6a;
					break;
			}
		}
		strings[10] = new String(chars).intern();
		chars = "".toCharArray();
		for (int i = 0, l = chars.length; i < l; ++i) {
			switch (i % 5) {
				case 0:
					chars[i] ^= (char)0x30;
					break;
				case 1:
					chars[i] ^= (char)0x0a;
					break;
				case 2:
					chars[i] ^= (char)0x1f;
					break;
				case 3:
					chars[i] ^= (char)0x10;
					break;
				default:
					chars[i] ^= (char)0x6a;
					break;
			}
		}
		strings[11] = new String(chars).intern();
		chars = "".toCharArray();
		for (int i = 0, l = chars.length; i < l; ++i) {
			switch (i % 5) {
				case 0:
					chars[i] ^= (char)0x30;
					break;
				case 1:
					chars[i] ^= (char)0x0a;
					break;
				case 2:
					chars[i] ^= (char)0x1f;
					break;
				case 3:
					chars[i] ^= (char)0x10;
					break;
				default:
					chars[i] ^= (char)0x6a;
					break;
			}
		}
		strings[12] = new String(chars).intern();
		chars = "".toCharArray();
		for (int i = 0, l = chars.length; i < l; ++i) {
			switch (i % 5) {
				case 0:
					chars[i] ^= (char)0x30;
					break;
				case 1:
					chars[i] ^= (char)0x0a;
					break;
				case 2:
					chars[i] ^= (char)0x1f;
					break;
				case 3:
					chars[i] ^= (char)0x10;
					break;
				default:
					chars[i] ^= (char)0x6a;
					break;
			}
		}
		strings[13] = new String(chars).intern();
		chars = "".toCharArray();
		for (int i = 0, l = chars.length; i < l; ++i) {
			switch (i % 5) {
				case 0:
					chars[i] ^= (char)0x30;
					break;
				case 1:
					chars[i] ^= (char)0x0a;
					break;
				case 2:
					chars[i] ^= (char)0x1f;
					break;
				case 3:
					chars[i] ^= (char)0x10;
					break;
				default:
					chars[i] ^= (char)0x6a;
					break;
			}
		}
		strings[14] = new String(chars).intern();
		encodedStrings = strings;
	}

   /** Creates a new <CODE> AlignedGridLayout </CODE> object.
   ** The constructor has only rows and cols parameters; hgap and vgap default
   ** to 2, stretch to false, and the default alignment is used.
   **
   ** @param rows    The number of rows in the grid.
   ** @param cols    The number of columns in the grid.
   */
   // If a rows or cols value of zero is supplied, the grid dimension for that
   // parameter defaults to the value required to fit in all components of the
   // container.    

	public AlignedGridLayout( int rows, int cols )
	{
	   this( rows, cols, 2, 2, false, encodedStrings[0] );
	} /* END - class constructor */


   /** Creates a new <CODE> AlignedGridLayout </CODE> object
   **
   ** @param rows    The number of rows in the grid.
   ** @param cols    The number of columns in the grid.
   ** @param hgap    The horizontal gap between controls.
   ** @param vgap    The vertical gap between controls.
   ** @param stretch Sets whether controls are stretched to fill the grid.
   ** @param alignment The alignment of the grid within the container.
   */
   // If both rows and cols are zero, a single row is used.
   
	public AlignedGridLayout( int rows, int cols, int hgap, int vgap, boolean stretch, String alignment )
	{
		if( rows == 0 && cols == 0 )
			rows = 1;

		this.rows = rows;
		this.cols = cols;
		this.hgap = hgap;
		this.vgap = vgap;
		this.stretch = stretch;
		this.alignment = alignment;

      components = new java.util.Vector();
      constraints = new java.util.Vector();
      
	} /* END - class constructor */


   /** Sets the alignment constraint of the component to be added.
   ** This method is needed only for components that are to receive an
   ** alignment constraint other than the default one.
   **
   ** @param  alignment   Alignment string constraint for the component to be added
   ** @param  comp        Component to be added
   */

   public void addLayoutComponent( String alignment, Component comp )
   {
      // If no alignment is provided, the default constraint is assigned.
      if( alignment == null )
         alignment = encodedStrings[1];

      components.addElement( comp );
      constraints.addElement( alignment );
      
   } // END - addLayoutComponent()
  
   
   /** Calculates area required to display controls arranged according to the
   ** alignment constraints that have been set.
   **
   ** @param parent   The container that will hold the components.
   */
   // This method is much the same as for the GridLayout manager,
   // except that we do not calculate a single cell size. Rather, each column
   // gets the width of its widest cell and each row the height of its tallest cell.

   public java.awt.Dimension preferredLayoutSize( Container parent )
   {
   		// Create and populate an object with the required size details for the layout.
		// First we may need to calculate the number of rows and cols needed.
		Insets  insets = parent.getInsets();
		int N = parent.getComponentCount();
		if( rows == 0 ) 
		{
			rowCount = (int)Math.ceil( (double)N/cols );
			colCount = cols;
		}
		else if( cols == 0 )
		{
			colCount = (int)Math.ceil( (double)N/rows );
			rowCount = rows;
		}
		// If rows and cols are both defined there is the possibility that the number of components will exceed the 
		// requested rows * cols. In any case, we may need extra columns to fit in all the components. 
		else if( rows*cols < N )
		{	
			colCount = (int) Math.ceil( (double)N/rows );
			rowCount = rows;
		}
		else
		{
		    colCount = cols;
            rowCount = rows;
		}
            
		// Now create and initialize the arrays used to store the column widths and row heights.
		columnWidths = new int[colCount];
		for (int col = 0; col < colCount; ++col )
			columnWidths[col] = 0;

		rowHeights = new int[rowCount];
		for (int row = 0; row < rowCount; ++row )
			rowHeights[row] = 0;

		// Now find out the largest column width and row height
		
		int row, col, index = 0;
	    for( row = 0; row < rowCount; ++row )
	    {
	        for( col = 0; col < colCount; ++col )
            {
               	index = row*colCount+col;
               	if (index >= N) 
               		break;
				Component component = parent.getComponent( row*colCount+col );
				Dimension prefSize = component.getPreferredSize();
				// If the width or height of the control exceeds the values we already have
				// then update those values with the control dimensions.	
				if( columnWidths[col] < prefSize.width ) columnWidths[col] = prefSize.width;
				if( rowHeights[row] < prefSize.height) rowHeights[row] = prefSize.height;
			}
			if (index >= N) 
				break;
	    }
			// Sum together the values we have found to determine the total size.
			// Note that we have to take account of the inter-element gaps. The width is
			//  equal to the sum of the column widths + sum of the inter-column gaps. Similarly,
			// the height is equal to the sum of the row heights + sum of the inter-row gaps.
			// In addition we need to add the width and height of the inset rectangle which
			// determines the border between the layout and the surrounding container.
			int width=0, height=0;
			for( col = 0; col < colCount; ++col ) 
				width += columnWidths[col];
			for( row = 0; row < rowCount; ++row ) 
				height += rowHeights[row];

		
			return new Dimension( insets.left + insets.right + width + (colCount-1)*hgap, 
							  insets.top + insets.bottom + height + (rowCount-1)*vgap );
      
   } // END - preferredLayoutSize()
   
   /** Lays out the container in the specified panel and it sets the size
   ** and location of each component within its assigned grid cell according
   ** to its alignment constraint. 
   **
   ** @param  parent The container to layout.
   */

   public void layoutContainer( Container parent )
   {

 		Insets insets = parent.getInsets();
 		int offsetX = insets.left, offsetY=insets.top;
 		
 		int N = parent.getComponentCount();		
 		
 		Dimension size = parent.getSize();
 		Dimension prefSize = preferredLayoutSize( parent );
 		int parentWidth = size.width-insets.left-insets.right; 
 		int parentHeight = size.height-insets.top-insets.bottom;
 		int targetWidth  = prefSize.width - insets.left - insets.right;
 		int targetHeight = prefSize.height - insets.top - insets.bottom;
 		int clientWidth, clientHeight;
 			
 		// When stretching is on, this enlarges the column widths and row heights
 		// (held in the arrays) to fill the extra space of the container.
 		distributeExtraSpace( parent, prefSize );
	
 		if( targetWidth > parentWidth )  
			clientWidth  = targetWidth;
		else
			clientWidth = (stretch ? parentWidth : targetWidth);
		
		if( targetHeight > parentHeight ) 
			clientHeight = targetHeight;
		else
			clientHeight = (stretch ? parentHeight : targetHeight );

		// Depending on the alignment setting, determine the left
		// top corner of the client area, that is, the origin
		// for the cell layout.
		    
		if (alignment.equals(encodedStrings[12]) )
		{
			offsetX = insets.left + (parentWidth - clientWidth)/2;
			offsetY = insets.top;
		}    		
	 	else if( alignment.equals(encodedStrings[2]) )
		{
			offsetX = insets.left + (parentWidth - clientWidth)/2;
			offsetY = insets.top + parentHeight-clientHeight;
		}
		else if (alignment.equals(encodedStrings[8]) )
		{
			offsetX = insets.left + parentWidth-clientWidth;
			offsetY = insets.top + (parentHeight - clientHeight)/2;
		}
		else if (alignment.equals(encodedStrings[6]) )
		{
			offsetX = insets.left;
			offsetY = insets.top + (parentHeight - clientHeight)/2;
		}
		else if (alignment.equals(encodedStrings[3]) )
		{
			offsetX = insets.left + parentWidth-clientWidth;
			offsetY = insets.top;
		}
		else if (alignment.equals(encodedStrings[14]) )
		{
			offsetX = insets.left;
			offsetY = insets.top;
		}
		else if (alignment.equals(encodedStrings[11]) )
		{
			offsetX = insets.left + parentWidth-clientWidth;
			offsetY = insets.top + parentHeight-clientHeight;
		}
		else if (alignment.equals(encodedStrings[10]) )
		{
			offsetX = insets.left;
			offsetY = insets.top + parentHeight-clientHeight;
		}
		else  // centre the grid
		{  
			offsetX = insets.left + (parentWidth - clientWidth)/2;
			offsetY = insets.top + (parentHeight - clientHeight)/2;
		 	
		}

  		int row, col;
  		Component comp;
  		int index = 0;
	    for( col = 0, row = 0; row < rowCount; ++row )
	    {
	 	    int x = offsetX;			      
		    int y = offsetY;
		    int rowHeight = rowHeights[row];

	        for( col = 0; col < colCount; ++col )
            {
               	index = row*colCount+col;
               	if (index >= N) 
               		break;
				comp = parent.getComponent( row*colCount+col );
				Dimension compSize = comp.getPreferredSize();
				int colWidth = columnWidths[col];

				String alignment = null;
				int compIndex = components.indexOf(comp);
				if( compIndex != -1)
				{
					alignment = (String) constraints.elementAt(compIndex);
				}
				else
				{   // the component does not match any in list
					alignment = encodedStrings[1];
				}

				if( alignment.equals(encodedStrings[1]) )
				{
					// component fills the whole cell
					comp.setBounds( x, y, colWidth, rowHeight );
				}
				else if( alignment.equals( encodedStrings[0] ) )
				{
					comp.setBounds( x+(colWidth-compSize.width)/2,
									y+(rowHeight-compSize.height)/2,
									compSize.width,  compSize.height );
				}
				else if( alignment.equals( encodedStrings[12] ) )
				{
					// centre horizontally within cell
					comp.setBounds( x+(colWidth-compSize.width)/2,
									y, 		 compSize.width, compSize.height );
				}
				else if( alignment.equals(  encodedStrings[2] ) )
				{
					comp.setBounds( x+(colWidth-compSize.width)/2, 
									y+rowHeight-compSize.height, compSize.width, compSize.height );
				}
				else if( alignment.equals( encodedStrings[8]) )
				{
					comp.setBounds( x+colWidth-compSize.width, y+(rowHeight-compSize.height)/2,
									compSize.width, compSize.height );
				}
				else if( alignment.equals( encodedStrings[6]) )
				{
					comp.setBounds( x, y+(rowHeight-compSize.height)/2,
									compSize.width, compSize.height );
				}
				else if( alignment.equals( encodedStrings[3] ) )
				{
					comp.setBounds( x+colWidth-compSize.width, y,
									compSize.width, compSize.height );
				}
				else if( alignment.equals(  encodedStrings[14] ) )
				{
					comp.setBounds( x,					y		,
									compSize.width, compSize.height );
				}
				else if( alignment.equals(  encodedStrings[11] ) )
				{
					comp.setBounds( x+colWidth-compSize.width,
									y+rowHeight-compSize.height,
									compSize.width,  compSize.height );
				}
				
				else if( alignment.equals(  encodedStrings[10] ) )
				{
					comp.setBounds( x,							
									y+rowHeight-compSize.height,
					 				compSize.width, compSize.height );
				}
				else if( alignment.equals(  encodedStrings[13] ) )
				{
					comp.setBounds( x, y,
									colWidth, compSize.height );
				}
				else if( alignment.equals(  encodedStrings[9] ) )
				{
					comp.setBounds( x, y+rowHeight-compSize.height,
									colWidth, compSize.height );
				}
				else if( alignment.equals(  encodedStrings[5] ) )
				{
					comp.setBounds( x, y+(rowHeight-compSize.height)/2,
									colWidth, compSize.height );
				}
				else if( alignment.equals(  encodedStrings[4] ) )
				{
					comp.setBounds( x+colWidth-compSize.width, y,
									compSize.width, rowHeight );
				}
				else if( alignment.equals(  encodedStrings[7] ) )
				{
					comp.setBounds( x,        y,
									compSize.width, rowHeight );
				}
				else // DEFAULT_CENTER
				{
					comp.setBounds( x+(colWidth-compSize.width)/2, y,
									compSize.width, rowHeight );
				}
				x =  x + colWidth + hgap;
			}
			
			offsetY += rowHeight + vgap;
			if (index >= N) 
               	break;
		}
		
		if (AppConfig.counter != 0) LayoutState.state++;
      
   } // END layoutContainer()
   
   
   /** When stretching is on, adjusts the column widths and row heights to fill the space
   ** provided, adding the leftover extra space to the column widths and row heights one
   ** pixel at a time.
   */
   private void distributeExtraSpace( Container parent, Dimension prefSize )
   {

		Insets  insets = parent.getInsets();
 		int rawWidth = parent.getSize().width-insets.left-insets.right; 
 		int rawHeight = parent.getSize().height-insets.top-insets.bottom;
 		int targetWidth  = prefSize.width - insets.left - insets.right;
 		int targetHeight = prefSize.height - insets.top - insets.bottom;

 		rawWidth -= (colCount-1)*hgap;
 		rawHeight -= (rowCount-1)*vgap;
 		targetWidth -= (colCount-1)*hgap;
 		targetHeight -= (rowCount-1)*vgap;

		int col, row;

		if( !stretch ) return;

		// If the raw width of the layout exceeds the target width we have
		// extra to distribute. This "extra" will be positive.
		// Without columns or rows there is nothing to distribute it to.

		if( rawWidth > targetWidth && colCount > 0 ) 
		{
			for( int extra = rawWidth - targetWidth; extra > 0 ; )
				for( col = 0; col < colCount; ++col )
				{
					columnWidths[col] += 1;
					if( --extra <= 0) break;
				}
		}
		if( rawHeight > targetHeight && rowCount > 0 )
			for( int extra = rawHeight - targetHeight; extra > 0 ; )
				for( row = 0; row < rowCount; ++row )
				{
					rowHeights[row] += 1;
					if( --extra <= 0 ) break;
				}

	} /* END - distributeExtraSpace() */

	/** Returns the minimum dimensions needed to layout the components
    * contained in the specified panel.
    * @param  parent The container that will hold the components.
    * @see    #preferredLayoutSize
    */
      public Dimension minimumLayoutSize( Container parent )
      {
         return preferredLayoutSize( parent );
      } /* END - minimumLayoutSize */


  /** Removes the specified component from the layout
    * @param  comp   Component to be removed
    */
   public void removeLayoutComponent( Component comp )
   {
	  int compIndex = components.indexOf(comp);
  	   
      if( compIndex != -1 )
      {
      	components.removeElementAt( compIndex );
      	constraints.removeElementAt(compIndex);
      	
      } // END - if
      
   } // END - removeLayoutComponent()
   
 }  // END - class AlignedGridLayout
