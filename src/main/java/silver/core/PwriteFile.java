/*
 * Defines a node of the IO nonterminal with two String children, a file and its contents, and
 * computes IO's two synthesized attributes. stateOut hands both children, unevaluated, plus the
 * inherited stateIn to PwriteFileT.invoke, and stateVal is the unit value. Children are stored as
 * possibly-lazy objects and are cached in their fields once a typed getter demands them. Static
 * tables sized from Init hold attribute definitions shared by every instance, and
 * initProductionAttributeDefinitions must fill them before attributes are demanded. Prodleton
 * rebuilds nodes from reified ASTs after type, arity and annotation checks, and Factory builds
 * them from positional child arrays.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.TypeRep;

/**
 * Occurs as: <code>silver:core:writeFile( [String], [String] )</code>
 */
public final class PwriteFile extends NIO {
  /**
   * Holds either the demanded value or the object as first passed in; getChild_file overwrites it
   * with the demanded value on first access.
   */
  private Object child_file;
  /**
   * Same lazy-then-cached storage as child_file, filled by getChild_contents.
   */
  private Object child_contents;
  /**
   * Child indices used by getChild, getChildLazy and getNameOfChild; the order matches childNames
   * and the constructor arguments.
   */
  public static final int i_file = 0;
  public static final int i_contents = 1;
  public static final String[] childNames = {"file", "contents"};
  public static final String[] childTypes = {null, null};
  /**
   * Number of local attribute slots; every per-local array below is sized from it, so keys passed
   * to the local accessors must stay below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_writeFile;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Shared by all instances and indexed by the IO synthesized-attribute numbers from Init; slots
   * this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child, two in all, returned by key through getChildInheritedAttributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[]{-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * origin is accepted but not stored; only isUniqueInvocation reaches the superclass, and the
   * children are kept exactly as given, without being demanded.
   */
  public PwriteFile(NOriginInfo origin, boolean isUniqueInvocation, final Object c_file, final Object c_contents) {
    super(isUniqueInvocation);
    
    this.child_file = c_file;
    this.child_contents = c_contents;
  }
  /**
   * Defaults to a non-unique node.
   */
  public PwriteFile(NOriginInfo origin, final Object c_file, final Object c_contents) {
    this(origin, false, c_file, c_contents);
  }
  public PwriteFile(boolean isUniqueInvocation, final Object c_file, final Object c_contents) {
    this(null, isUniqueInvocation, c_file, c_contents);
  }
  public PwriteFile(final Object c_file, final Object c_contents) {
    this(null, c_file, c_contents);
  }
  
  // Child access methods
  public final StringCatter getChild_file() {
    Object child = child_file;
    // Writing the demanded value back into the field means later calls reuse it instead of
    // demanding the stored object again; the cast throws ClassCastException if the value is not a
    // StringCatter.
    child = common.Util.demand(child);
    this.child_file = child;
    return (StringCatter)child;
  }
  public final StringCatter getChild_contents() {
    Object child = child_contents;
    child = common.Util.demand(child);
    this.child_contents = child;
    return (StringCatter)child;
  }
  
  @Override
  public final PwriteFile updateAnnos(final Object[] annos) {
    // Unique nodes must not be re-annotated. A null array leaves the node unchanged; otherwise the
    // array must be empty because the production has no annotations, and a fresh non-unique copy
    // is built from the same, still undemanded children.
    assert !isUnique;
    if(annos == null) return this;
    assert annos.length == 0;
    return new PwriteFile(child_file, child_contents);
  }
  
  @Override
  public String getNameOfChild(final int index) {
    // Indices other than 0 and 1 yield null instead of throwing.
    switch(index) {
      case 0:
        return "file";
      case 1:
        return "contents";
      default:
        return null;
    }
  }
  
  @Override
  public boolean isChildDecorable(final int i) {
    // Neither child is decorable, and out-of-range indices also report false.
    switch(i) {
      case 0:
        return false;
      case 1:
        return false;
      default:
        return false;
    }
  }
  
  @Override
  public Object getChild(final int index) {
    // Goes through the typed getters, so the child is demanded and cached; getChildLazy returns
    // the stored object without demanding it.
    switch(index) {
      case 0:
        return getChild_file();
      case 1:
        return getChild_contents();
      default:
        return null;
    }
  }
  
  @Override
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
  
  @Override
  public Lazy getChildDecSite(final int i) {
    // No child is decorable, so no index has a decoration site.
    switch(i) {
      default:
        return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  
  @Override
  public Lazy getSynthesized(final int index) {
    // Reads the static table filled by initProductionAttributeDefinitions; before that runs, or
    // for an attribute this production does not define, the result is null.
    return synthesizedAttributes[index];
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // The node is its own undecorated form.
    return this;
  }
  
  @Override
  public boolean hasForward() {
    return false;
  }
  
  @Override
  public Node evalForward(final DecoratedNode context) {
    // Reached only if a caller ignores hasForward, which returns false.
    throw new common.exceptions.SilverInternalError("Production silver:core:writeFile erroneously claimed to forward");
  }
  
  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  
  @Override
  public boolean isLocalDecorable(final int i) {
    return localDecorable[i];
  }
  
  @Override
  public Lazy getLocal(final int index) {
    return localAttributes[index];
  }
  @Override
  public Lazy getLocalDecSite(final int index) {
    return localDecSites[index];
  }
  
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  
  @Override
  public String getName() {
    return "silver:core:writeFile";
  }
  @Override
  public final TypeRep getType() {
    // Always IO<Unit>, built anew on each call.
    return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit"));
  }
  
  /*
   * Creates this production's synthesized attribute definitions
   */
  static void initProductionAttributeDefinitions() {
    // stateOut passes both children as-is, not demanded, together with the lazy inherited stateIn,
    // so any demanding happens inside PwriteFileT.invoke; the origin context handed over is built
    // from the current node.
    synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
       @Override
       public final Object eval(final DecoratedNode context) {
         final OriginContext originCtx = context.originCtx;
         return PwriteFileT.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(0), context.childAsIsLazy(1), context.contextInheritedLazy(silver.core.Init.silver_core_stateIn__ON__silver_core_IO));
       }
       @Override
       public final NLocation getSourceLocation() {
         return new Ploc(new common.StringCatter("../grammars/silver/core/IO.sv"),java.lang.Integer.valueOf(186),java.lang.Integer.valueOf(2),java.lang.Integer.valueOf(186),java.lang.Integer.valueOf(57),java.lang.Integer.valueOf(4283),java.lang.Integer.valueOf(4338));
       }
     };
    synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
       @Override
       public final Object eval(final DecoratedNode context) {
         final OriginContext originCtx = context.originCtx;
         // The result value is the shared unit singleton, independent of the children.
         return Punit.singleton;
       }
       @Override
       public final NLocation getSourceLocation() {
         return new Ploc(new common.StringCatter("../grammars/silver/core/IO.sv"),java.lang.Integer.valueOf(187),java.lang.Integer.valueOf(2),java.lang.Integer.valueOf(187),java.lang.Integer.valueOf(24),java.lang.Integer.valueOf(4341),java.lang.Integer.valueOf(4363));
       }
     };
  }
  
  
  // Abstract methods for the prodleton
  public static final RTTIManager.Prodleton<PwriteFile> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PwriteFile> {
    public Prodleton() {}
    @Override
    public PwriteFile reify(final NAST origAST, final common.ConsCell rules, TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Each annotation name needs a matching AST.
      assert annotationNames.length == annotationASTs.length;
      
      // The requested type must unify with IO<Unit>; asking for IO<Integer>, for example, fails
      // here before any child is reified.
      TypeRep givenType = new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("silver:core:Unit"));
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:writeFile AST.");
      
      // Exactly two child ASTs are required; three would raise "expected 2 child(ren), but got 3."
      if(childASTs.length != 2) throw new common.exceptions.SilverError("Production silver:core:writeFile expected 2 child(ren), but got " + childASTs.length + ".");
      
      final String[] expectedAnnotationNames = new String[]{};
      // Any annotation name at all fails, since the expected list is empty.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:core:writeFile expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      
      final Object c_file;
      try {
        // Each child is reified as a String; a failure is rewrapped with the production name, the
        // child's name, the child count and its index, so the trace shows which child broke.
        c_file = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:core:writeFile", "file", 2, 0, e);
      }
      
      final Object c_contents;
      try {
        c_contents = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:core:writeFile", "contents", 2, 1, e);
      }
      
    
      return new PwriteFile(c_file, c_contents);
    }
    
    @Override
    public PwriteFile constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // Children are taken by position and annos are not read; an array shorter than two throws
      // ArrayIndexOutOfBoundsException.
      final Object c_file = children[counter];
      counter++;
      final Object c_contents = children[counter];
      counter++;
      counter = 0; // Reset for named children.
      
      return new PwriteFile(c_file, c_contents);
    }
    
    @Override
    public String getName() {
      return "silver:core:writeFile";
    }
    
    @Override
    public RTTIManager.Nonterminalton<NIO> getNonterminalton() {
      return NIO.nonterminalton;
    }
    
    @Override
    public String getTypeUnparse() {
      return "(silver:core:IO<silver:core:Unit> ::= String String)";
    }
    
    @Override
    public int getChildCount() {
      return 2;
    }
    
    @Override
    public int getAnnoCount() {
      return 0;
    }
    
    public String[] getOccursInh() {
      return (String[])occurs_inh;
    }
    
    @Override
    public String[] getChildNames() {
      return (String[])childNames;
    }
    
    @Override
    public String[] getChildTypes() {
      return (String[])childTypes;
    }
    
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
    
  }
  
  public RTTIManager.Prodleton<PwriteFile> getProdleton() {
    return prodleton;
  }
  
  // Abstract methods for the factory
  public static final NodeFactory<NIO> factory = new Factory();
  public static final class Factory extends NodeFactory<NIO> {
    public Factory () {}
    
    @Override
    public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin context and annotations are not used, and the node is always non-unique.
      return new PwriteFile(false, children[0], children[1]);
    }
    
    @Override
    public final AppTypeRep getType() {
      // Curried function type taking two String arguments and no named parameters, returning
      // IO<Unit>.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit")));
    }
    
    @Override
    public final String toString() {
      return "silver:core:writeFile";
    }
  }
}
