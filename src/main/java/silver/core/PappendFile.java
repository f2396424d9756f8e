/*
 * Models an IO action over two string children, file and contents, whose effect is delegated to
 * PappendFileT, as a production of the IO nonterminal that does not forward. Two synthesized
 * equations carry its behaviour: stateOut hands both children, still unevaluated, and the incoming
 * stateIn to PappendFileT.invoke, and stateVal is always the unit value. Children are held lazily
 * and are forced by the typed getters, which cache the result. The nested Prodleton rebuilds a
 * node from two String ASTs and Factory builds one from a positional array. The static attribute
 * tables are shared by every instance.
 */
package silver.core;

import common.DecoratedNode;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;

public final class PappendFile extends silver.core.NIO {
  /**
   * Slot 0 is file and slot 1 is contents, matching childNames and the constructor argument order.
   */
  public static final int i_file = 0;
  public static final int i_contents = 1;
  public static final String[] childNames = { "file", "contents" };
  public static final String[] childTypes = { null, null };
  
  /**
   * Every local table below has one entry per local attribute counted in Init.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_appendFile;
  public static final String[] occurs_local = new String[num_local_attrs];
  
  /**
   * Sized by the IO nonterminal's synthesized attribute count; initProductionAttributeDefinitions
   * fills the stateOut and stateVal slots.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.core.NIO.num_syn_attrs];
  
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  
  /**
   * One slot per inherited attribute of IO; getForwardInheritedAttributes returns this shared
   * array.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.core.NIO.num_inh_attrs];
  
  /**
   * One flag per local attribute, read by getLocalIsForward.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  
  public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
    /* Children */
  private Object child_file; // StringCatter
  /**
   * Each child field holds a thunk until its getter forces it; after that it holds the
   * StringCatter.
   */
  private Object child_contents; // StringCatter
  /* Constructor */
  public PappendFile(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_file, final Object c_contents) {
    // The uniqueness flag is passed on to the IO base class constructor.
    super(isUniqueInvocation);
    this.child_file = c_file;this.child_contents = c_contents;
  }
  public PappendFile(final NOriginInfo origin, final Object c_file, final Object c_contents) { this(origin, false, c_file, c_contents);}
  public PappendFile(final boolean isUniqueInvocation, final Object c_file, final Object c_contents) { this(null, isUniqueInvocation, c_file, c_contents);}
  public PappendFile(final Object c_file, final Object c_contents) { this(null, c_file, c_contents); }
  /* Access Child */
  public final common.StringCatter getChild_file() {
    // The child is forced once, and the cached value replaces the thunk; the cast fails if the
    // forced value is not a StringCatter.
    final common.StringCatter result = (common.StringCatter)common.Util.demand(child_file);
    child_file = result;
    return result;
  }
  public final common.StringCatter getChild_contents() {
    final common.StringCatter result = (common.StringCatter)common.Util.demand(child_contents);
    child_contents = result;
    return result;
  }
  /* Annotation Update */
  @Override
  public final PappendFile updateAnnos(final Object[] annos) {
    // Only valid on nodes not marked unique. Null returns this node unchanged; otherwise only an
    // empty array is accepted, and a fresh node is built from the current, possibly unforced,
    // children.
    assert !isUnique;
    if (annos == null) return this;
    assert annos.length == 0;
    return new PappendFile(child_file, child_contents);
  }
  @Override public String getNameOfChild(final int index) {
    switch(index) {
      case i_file: return "file";
      case i_contents: return "contents";
      default: return null;
    }
  }
  /**
   * Neither child is decorable, and unknown indices also answer false.
   */
  @Override public boolean isChildDecorable(final int index) {
    switch(index) {
      case i_file: return false;
      case i_contents: return false;
      default: return false;
    }
  }
  /**
   * Returns the forced child; an out-of-range index yields null.
   */
  @Override public Object getChild(final int index) {
    switch(index) {
      case i_file: return getChild_file();
      case i_contents: return getChild_contents();
      default: return null;
    }
  }
  /**
   * Returns the stored thunk or value without forcing it.
   */
  @Override public Object getChildLazy(final int index) {
    switch(index) {
      case i_file: return child_file;
      case i_contents: return child_contents;
      default: return null;
    }
  }
  /**
   * No child has a decoration site, so every index yields null.
   */
  @Override public common.Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }
  @Override public final int getNumberOfChildren() {
    return 2;
  }
  /**
   * This and the table accessors below index shared static arrays directly, so an out-of-range key
   * throws ArrayIndexOutOfBoundsException.
   */
  @Override public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  /**
   * Undecorating returns this same node rather than a new one.
   */
  @Override public Node evalUndecorate(final common.DecoratedNode context) {
    return this;
  }
  /**
   * evalForward below is reached only if a caller ignores this false answer, and it then throws an
   * internal error.
   */
  @Override public boolean hasForward() {
    return false;
  }
  @Override public Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:core:appendFile erroneously claimed to forward");
  }
  @Override public common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  @Override public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  @Override public boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }
  @Override public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  @Override public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  @Override
  public String getName() { return "silver:core:appendFile"; }
  
  @Override
  public final common.TypeRep getType() {
    // The type is fixed at IO<Unit>, so no type variables are needed and neither child is forced.
    return new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("silver:core:Unit"));
  }
  
  static void initProductionAttributeDefinitions() {
    // Both children are passed as-is without forcing, together with the stateIn value supplied
    // lazily by the decoration context and a new origin context built from this node.
    synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new common.Lazy(){
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        
        return PappendFileT.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(0), context.childAsIsLazy(1), context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));
      }
      // Reports where this equation is defined in the grammar source, for use in error traces.
      @Override
      public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"), Integer.valueOf(200), Integer.valueOf(2), Integer.valueOf(200), Integer.valueOf(58), Integer.valueOf(4631), Integer.valueOf(4687)); }
    };
    // Always the shared unit value, independent of stateIn and of the children.
    synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new common.Lazy(){
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        
        return Punit.singleton;
      }
      @Override
      public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"), Integer.valueOf(201), Integer.valueOf(2), Integer.valueOf(201), Integer.valueOf(24), Integer.valueOf(4690), Integer.valueOf(4712)); }
    };
  }
  
  /**
   * Single shared reflection descriptor, returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<PappendFile> prodleton = new Prodleton();
  
  public static final class Prodleton extends RTTIManager.Prodleton<PappendFile> {
    public Prodleton() {}
    
    public PappendFile reify(final NAST origAST,
                          final common.ConsCell rules,
                          final common.TypeRep resultType,
                          final NAST[] childASTs,
                          final String[] annotationNames,
                          final NAST[] annotationASTs) {
      // Annotation names and ASTs are paired by position, so their lengths must agree.
      assert annotationNames.length == annotationASTs.length;
      final common.TypeRep givenType;
      
      // The requested type must unify with IO<Unit>. With no type variables involved, any other
      // result type fails here before the children are inspected.
      givenType = new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("silver:core:Unit"));
      if( !common.TypeRep.unify(resultType, givenType) )
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:appendFile AST.");
      
      // Exactly two child ASTs are accepted, and only an empty annotation list matches.
      if( childASTs.length != 2 )
        throw new common.exceptions.SilverError("Production silver:core:appendFile expected 2 child(ren), but got " + childASTs.length + ".");
      
      {
        final String[] expectedAnnotationNames = {  };
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:core:appendFile expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      
      Object c_file = null;
      try {
        // Each child is reified as a String on its own; neither child's type depends on the other.
        c_file = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        // The failure is rethrown with the production name, child name, child count and the
        // child's index.
        throw new common.exceptions.ChildReifyTraceException("silver:core:appendFile", "file", 2, 0, e);
      }
      
      Object c_contents = null;
      try {
        c_contents = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:core:appendFile", "contents", 2, 1, e);
      }
      
      
      return new PappendFile(c_file, c_contents);
    }
    /**
     * Takes the children by position and ignores annos; the array needs at least two entries.
     */
    public PappendFile constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object c_file = children[counter]; counter++;
      Object c_contents = children[counter]; counter++;
      counter = 0;
      return new PappendFile(c_file, c_contents);
    }
    @Override
    public String getName() { return "silver:core:appendFile"; }
    
    @Override
    public RTTIManager.Nonterminalton<silver.core.NIO> getNonterminalton() { return silver.core.NIO.nonterminalton; }
    
    @Override
    public String getTypeUnparse() { return
      "(silver:core:IO<silver:core:Unit> ::= String String)"; }
    
    @Override
    public int getChildCount() { return 2; }
    @Override
    public int getAnnoCount() { return 0; }
    public String[] getOccursInh() { return occurs_inh; }
    @Override
    public String[] getChildNames() { return childNames; }
    @Override
    public String[] getChildTypes() { return childTypes; }
    @Override
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
    
  }
  @Override
  public RTTIManager.Prodleton<PappendFile> getProdleton() { return prodleton; }
  
  public static final NodeFactory<silver.core.NIO> factory = new Factory();
  /**
   * Builds nodes from a positional array, ignoring the origin context and annotations and always
   * passing false for uniqueness.
   */
  public static final class Factory extends NodeFactory<NIO> {
    public Factory() {}
    @Override
    public final NIO invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PappendFile(false, children[0], children[1]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // Curried constructor type, built fresh on each call: a two-parameter function applied to
      // String, then to String, yielding IO<Unit>.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("silver:core:Unit")));
    }
    @Override
    public final String toString() { return "silver:core:appendFile"; }
  }
}
