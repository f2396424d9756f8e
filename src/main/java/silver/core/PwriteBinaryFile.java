/*
 * Represents an IO action that writes a byte array to a named file and produces Unit, holding its
 * two children (file name, contents) as possibly-unevaluated values that the getters force and
 * then cache. The static tables are indexed by attribute numbers taken from Init, and they stay
 * empty until initProductionAttributeDefinitions fills the two synthesized entries. The stateOut
 * entry hands the unforced children and the inherited stateIn to PwriteBinaryFileT.invoke, which
 * does the actual write. The stateVal entry is always the Unit singleton. The nested Prodleton
 * rebuilds the term from an AST after checking its type, child count and annotations, while
 * Factory builds it directly from a children array.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;

public final class PwriteBinaryFile extends NIO {
  /**
   * Child indexes, used by stateOut with childAsIsLazy; they match the case labels in getChild,
   * getChildLazy and getNameOfChild.
   */
  public static final int i_file = 0;
  public static final int i_contents = 1;
  public static final String[] childNames = new String[]{
    "file",
    "contents"
  };
  public static final String[] childTypes = new String[]{
    null,
    null
  };
  
  /**
   * Every per-local array below is sized by this count from Init, so keys passed to getLocal,
   * getLocalDecSite, isLocalDecorable and getNameOfLocalAttr must be below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_writeBinaryFile;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by NIO's synthesized-attribute numbers; every slot is null until
   * initProductionAttributeDefinitions assigns the stateOut and stateVal entries.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NIO.num_syn_attrs];
  /**
   * One row per child, but the rows themselves are not allocated here, so each starts as null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NIO.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[]{-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field holds either a thunk or its already-forced value; the getters overwrite it
   * with the forced value so later calls skip evaluation.
   */
  private Object child_file;
  private Object child_contents;
  /**
   * The origin argument is accepted but not stored; only isUniqueInvocation reaches the NIO
   * superclass.
   */
  public PwriteBinaryFile(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_file, final Object c_contents) {
    super(isUniqueInvocation);
    child_file = c_file;
    child_contents = c_contents;
  }
  public PwriteBinaryFile(final NOriginInfo origin, final Object c_file, final Object c_contents) {
    this(origin, false, c_file, c_contents);
  }
  public PwriteBinaryFile(final boolean isUniqueInvocation, final Object c_file, final Object c_contents) {
    this(null, isUniqueInvocation, c_file, c_contents);
  }
  public PwriteBinaryFile(final Object c_file, final Object c_contents) {
    this(null, c_file, c_contents);
  }
  public final common.StringCatter getChild_file() {
    // The cast requires the file child to evaluate to a StringCatter, otherwise a
    // ClassCastException is raised before the field is updated.
    common.StringCatter result = (common.StringCatter)common.Util.demand(child_file);
    child_file = result;
    return result;
  }
  public final byte[] getChild_contents() {
    // Same caching pattern as getChild_file; the contents child must evaluate to a raw byte array.
    byte[] result = (byte[])common.Util.demand(child_contents);
    child_contents = result;
    return result;
  }
  /**
   * A null annotation array returns this node unchanged; otherwise the array must be empty, and
   * the copy shares the same child fields, whether thunks or forced values, and is built as
   * non-unique.
   */
  public final PwriteBinaryFile updateAnnos(Object[] annos) {
    assert !isUnique;
    if (annos == null) { return this; }
    assert annos.length == 0;
    return new PwriteBinaryFile(child_file, child_contents);
  }
  public String getNameOfChild(final int index) {
    switch(index) {
    case 0:
      return "file";
    case 1:
      return "contents";
    default:
      return null;
    }
  }
  /**
   * No child is decorable; every index, including out-of-range ones, yields false.
   */
  public boolean isChildDecorable(final int index) {
    switch(index) {
    case 0:
      return false;
    case 1:
      return false;
    default:
      return false;
    }
  }
  /**
   * Unlike getChildLazy below, this forces the child and caches it; an unknown index returns null
   * rather than throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
    case 0:
      return getChild_file();
    case 1:
      return getChild_contents();
    default:
      return null;
    }
  }
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0:
      return child_file;
    case 1:
      return child_contents;
    default:
      return null;
    }
  }
  /**
   * This production has no child decoration sites, so every index yields null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {
    default:
      return null;
    }
  }
  public final int getNumberOfChildren() {
    return 2;
  }
  /**
   * The index is not range-checked; an index outside NIO.num_syn_attrs throws
   * ArrayIndexOutOfBoundsException, and an unassigned slot returns null.
   */
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  /**
   * Unreachable under normal use because hasForward reports false; reaching it signals an internal
   * inconsistency.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:core:writeBinaryFile erroneously claimed to forward");
  }
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return this;
  }

  public common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  public boolean hasForward() {
    return false;
  }

  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  public boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }

  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:core:writeBinaryFile";
  }
  /**
   * Builds a fresh IO<Unit> type representation on each call.
   */
  public final common.TypeRep getType() {
    return new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("silver:core:Unit"));
  }

  /**
   * Must run before any stateOut or stateVal is demanded, since getSynthesized returns null for
   * these slots until then.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // Children are passed unforced via childAsIsLazy, so the file name and bytes are evaluated
      // only inside invoke, and the incoming IO token comes lazily from the inherited stateIn.
      return PwriteBinaryFileT.invoke( new common.OriginContext(context.getNode(), null),
        context.childAsIsLazy(PwriteBinaryFile.i_file),
        context.childAsIsLazy(PwriteBinaryFile.i_contents),
        context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));
    }
    public final NLocation getSourceLocation() {
      return new Ploc(new common.StringCatter("../grammars/silver/core/IO.sv"), Integer.valueOf(193), Integer.valueOf(2), Integer.valueOf(193), Integer.valueOf(63), Integer.valueOf(4458), Integer.valueOf(4519));
    }
    };
    synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // The value is independent of the write; sequencing comes only through stateOut.
      return Punit.singleton;
    }
    public final NLocation getSourceLocation() {
      return new Ploc(new common.StringCatter("../grammars/silver/core/IO.sv"), Integer.valueOf(194), Integer.valueOf(2), Integer.valueOf(194), Integer.valueOf(24), Integer.valueOf(4522), Integer.valueOf(4544));
    }
    };
  }

  public static final common.RTTIManager.Prodleton<PwriteBinaryFile> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PwriteBinaryFile> {
    public Prodleton() { super(); }
  
    // Reify a term
    public PwriteBinaryFile reify(
        final NAST origAST,
        final common.ConsCell rules,
        final common.TypeRep resultType,
        final NAST[] childASTs,
        final String[] annotationNames,
        final NAST[] annotationASTs) {
      // Names and ASTs are paired by position, so the two arrays must have equal length.
      assert annotationNames.length == annotationASTs.length;
  
      // Check result type
      common.TypeRep givenType = new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("silver:core:Unit"));
      // Rejects a request for any type that cannot unify with IO<Unit>.
      if( !common.TypeRep.unify(resultType, givenType) ) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:writeBinaryFile AST.");
      }
  
      // Check children length
      if( childASTs.length != 2 ) {
        // For example, three child ASTs produce "expected 2 child(ren), but got 3."
        throw new common.exceptions.SilverError("Production silver:core:writeBinaryFile expected 2 child(ren), but got " + childASTs.length + ".");
      }
  
      // Check annotation names
      String[] expectedAnnotationNames = new String[]{
      };
      // The expected list is empty, so any supplied annotation name makes the arrays unequal and
      // raises the error.
      if( !java.util.Arrays.equals(annotationNames, expectedAnnotationNames) ) {
        throw new common.exceptions.SilverError("Production silver:core:writeBinaryFile expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
  
      // Reify the children
      Object c_file = null;
      Object c_contents = null;
      try {
        // A reification failure is rewrapped with the production name, child name, child count 2
        // and index 0, so the trace shows which child failed.
        c_file = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:core:writeBinaryFile", "file", 2, 0, e);
      }
      try {
        c_contents = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:ByteArray"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:core:writeBinaryFile", "contents", 2, 1, e);
      }
  
  
      // Built through the two-argument constructor, so the result is non-unique and has no origin.
      return new PwriteBinaryFile(c_file, c_contents);
    }
    /**
     * Only the first two entries of children are read; annos is ignored.
     */
    public PwriteBinaryFile constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object c_file = children[counter];
      counter++;
      Object c_contents = children[counter];
      counter++;
      counter = 0;
      return new PwriteBinaryFile(c_file, c_contents);
    }
    public String getName() {
      return "silver:core:writeBinaryFile";
    }
    public common.RTTIManager.Nonterminalton<NIO> getNonterminalton() {
      return NIO.nonterminalton;
    }
  
  
    public String getTypeUnparse() {
      // Signature text: two children, String and ByteArray, producing IO<Unit>.
      return "(silver:core:IO<silver:core:Unit> ::= String silver:core:ByteArray)";
    }
  
  
  
    public int getChildCount() {
      return 2;
    }
  
    public int getAnnoCount() {
      return 0;
    }

    
    public String[] getOccursInh() {
      return occurs_inh;
    }
    
    public String[] getChildNames() {
      return childNames;
    }
  
    public String[] getChildTypes() {
      return childTypes;
    }

    
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  public common.RTTIManager.Prodleton<PwriteBinaryFile> getProdleton() {
    return prodleton;
  }
  
  
  
  public static final common.NodeFactory<NIO> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NIO> {
    public Factory() { super(); }
    /**
     * The origin context and annotations are ignored; children must hold at least two entries, in
     * file-then-contents order.
     */
    public final NIO invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PwriteBinaryFile(false, children[0], children[1]);
    }
    public final AppTypeRep getType() {
      // Curried function type of arity 2: String, then ByteArray, yielding IO<Unit>.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:core:ByteArray")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit")));
    }
    public final String toString() {
      return "silver:core:writeBinaryFile";
    }
  }
}
