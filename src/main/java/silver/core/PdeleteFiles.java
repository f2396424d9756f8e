/*
 * Defines the IO<Boolean> node whose single child is a list of file names to delete, and hands the
 * deletion to PdeleteFilesT. When the node is decorated, the stateOut and stateVal synthesized
 * attributes both read one local. That local calls PdeleteFilesT.invoke with the child as-is and
 * the inherited stateIn token. The two attributes then split the returned IOVal into its token
 * part and its Boolean part. The nested Prodleton rebuilds this node from a reflected AST after
 * checking type, child count and annotations, and the nested Factory builds it from a plain
 * children array.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.RTTIManager;
import common.TypeRep;
import common.Util;

public final class PdeleteFiles extends NIO {
  public static final int i_files = 0;
  public static final String[] childNames = { "files", };
  public static final String[] childTypes = new String[]{null};
  /**
   * Every per-local table below is sized by this count and indexed by the Init constants; with
   * zero locals they are empty arrays.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_deleteFiles;
  public static final String[] occurs_local = new String[PdeleteFiles.num_local_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child, and there is only the files child at index i_files; its row stays null
   * unless filled elsewhere.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final boolean[] localDecorable = new boolean[PdeleteFiles.num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[PdeleteFiles.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PdeleteFiles.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PdeleteFiles.num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[PdeleteFiles.num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[PdeleteFiles.num_local_attrs];

  /**
   * Holds either an unevaluated thunk or, once getChild_files has run, the demanded ConsCell.
   */
  private Object child_files;

  /**
   * The origin argument is accepted but not stored; every shorter constructor funnels into this
   * one.
   */
  public PdeleteFiles(final NOriginInfo origin, boolean isUniqueInvocation, final Object c_files) {
    super(isUniqueInvocation);
    this.child_files = c_files;
  }

  public PdeleteFiles(final NOriginInfo origin, final Object c_files) {
    this(origin, false, c_files);
  }

  public PdeleteFiles(boolean isUniqueInvocation, final Object c_files) {
    this(null, isUniqueInvocation, c_files);
  }

  public PdeleteFiles(final Object c_files) {
    this(null, c_files);
  }

  /**
   * Forces the child and writes the list back into the field, so later getChildLazy calls return
   * the evaluated list instead of the thunk.
   */
  public final ConsCell getChild_files() {
    ConsCell result = (ConsCell)Util.demand(child_files);
    child_files = result;
    return result;
  }

  @Override
  public final PdeleteFiles updateAnnos(final Object[] annos) {
    // A node built as a unique invocation must not be copied here; null annotations return this
    // node itself.
    assert !isUnique;
    if (annos == null) return this;
    // The production declares no annotations, so only an empty array is expected, and the copy
    // shares the same child object and is never unique.
    assert annos.length == 0;
    return new PdeleteFiles(child_files);
  }

  @Override
  public String getNameOfChild(int index) {
    switch(index) {
      case i_files: return "files";
      default: return null;
    }
  }

  @Override
  public boolean isChildDecorable(int index) {
    switch (index) {
      // The child is a plain list, not a nonterminal to decorate, so every index reports false.
      case i_files: return false;
      default: return false;
    }
  }

  @Override
  public Object getChild(int index) {
    switch(index) {
      case i_files: return getChild_files();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(int index) {
    switch(index) {
      // Returns the raw field, which is still a thunk unless getChild_files has already demanded
      // it.
      case i_files: return child_files;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(int index) {
    // There are no decoration sites for any child, so every index yields null.
    switch(index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int index) {
    return localInheritedAttributes[index];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int index) {
    return childInheritedAttributes[index];
  }

  @Override
  public Node evalUndecorate(DecoratedNode context) {
    // Undecorating needs no rebuilding because the node keeps no decoration state of its own.
    Node res = this;
    return res;
  }

  @Override
  public boolean hasForward() {
    // Because this reports false, evalForward is never expected to run, and reaching it raises an
    // internal error.
    return false;
  }

  @Override
  public Node evalForward(DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:core:deleteFiles erroneously claimed to forward");
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  
  @Override
  public boolean getLocalIsForward(int index) {
    return localIsForward[index];
  }

  @Override
  public boolean isLocalDecorable(int index) {
    return localDecorable[index];
  }

  @Override
  public Lazy getLocal(int index) {
    return localAttributes[index];
  }

  @Override
  public Lazy getLocalDecSite(int index) {
    return localDecSites[index];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:core:deleteFiles";
  }

  @Override
  public final TypeRep getType() {
    // IO applied to Boolean, the same type that Prodleton.reify unifies against and that
    // Factory.getType returns as its result.
    return new AppTypeRep(new BaseTypeRep("silver:core:IO"),
    new BaseTypeRep("Boolean"));
  }

  /**
   * Fills the static attribute tables; until this runs, getLocal and getSynthesized return null
   * for these slots.
   */
  static void initProductionAttributeDefinitions() {
    localAttributes[silver.core.Init.silver_core_IO_sv_311_8_res__ON__silver_core_deleteFiles] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;

        // The child is passed unevaluated and the stateIn token is read lazily from the decorating
        // context, so PdeleteFilesT.invoke decides when each is demanded.
        return PdeleteFilesT.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(0), context.contextInheritedLazy(silver.core.Init.silver_core_stateIn__ON__silver_core_IO));
      }

      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/core/IO.sv"), 311, 2, 311, 63, 7309, 7370);
      }
    };

    synthesizedAttributes[silver.core.Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;

        // stateOut is the io attribute of the IOVal stored in the res local, that is, the token
        // after the deletion.
        return ((NIOVal)context.localAsIs(silver.core.Init.silver_core_IO_sv_311_8_res__ON__silver_core_deleteFiles)).synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
      }

      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/core/IO.sv"), 312, 2, 312, 24, 7373, 7395);
      }
    };

    synthesizedAttributes[silver.core.Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;

        // stateVal reads the iovalue attribute of that same local, giving the Boolean result
        // alongside stateOut.
        return ((NIOVal)context.localAsIs(silver.core.Init.silver_core_IO_sv_311_8_res__ON__silver_core_deleteFiles)).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal);
      }

      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/core/IO.sv"), 313, 2, 313, 29, 7398, 7425);
      }
    };

  }


  /* -------------------------------------------------------------
     Support for 'reify'-ing syntax trees in this file to runtime
     representations
     ------------------------------------------------------------- */

  public static final RTTIManager.Prodleton<PdeleteFiles> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PdeleteFiles> {
    @Override
    public PdeleteFiles reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType,
        final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      Object c_files;

      // Annotation names and their ASTs are paired by position, so the two arrays must be the same
      // length.
      assert annotationNames.length == annotationASTs.length;

      final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"));
      // Unification fails if the caller expects anything other than IO<Boolean>, for example
      // IO<String>, and the error reports both types.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:deleteFiles AST.");
      }

      // Exactly one child AST is required; zero or two children are rejected before any
      // reification.
      if (childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:core:deleteFiles expected " + new Integer(1).toString() + " child(ren), but got " + new Integer(childASTs.length).toString() + ".");
      }

      {
        final String[] expectedAnnotationNames  = {
          };
        // The expected list is empty, so any annotation name at all makes the arrays differ and
        // throws.
        if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
          throw new common.exceptions.SilverError("Production silver:core:deleteFiles expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
        }
      }

      c_files = null;
      try {
        // The child is reified as a list of String. Any Silver failure is rethrown as a
        // ChildReifyTraceException that names this production and the files child.
        c_files = common.Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:core:deleteFiles", "files", 1, 0, e);
      }

      return new PdeleteFiles(c_files);
    }

    @Override
    public PdeleteFiles constructDirect(final Object[] children, final Object[] annos) {
      // Reads the single child positionally; the annotation array is ignored and the counter reset
      // has no further use.
      int counter = 0;
      Object c_files = children[counter];
      counter++;

      counter = 0;

      return new PdeleteFiles(c_files);
    }

    @Override
    public String getName() {
      return "silver:core:deleteFiles";
    }

    @Override
    public RTTIManager.Nonterminalton<NIO> getNonterminalton() {
      return NIO.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
        // Human-readable form of the production signature, matching the types checked in reify.
        return "(silver:core:IO<Boolean> ::= [String])";
    }

    @Override
    public int getChildCount() {
      return 1;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

  public String[] getOccursInh() {
    return PdeleteFiles.occurs_inh;
  }


    @Override
    public String[] getChildNames() {
      return PdeleteFiles.childNames;
    }

    @Override
    public String[] getChildTypes() {
      return PdeleteFiles.childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PdeleteFiles.childInheritedAttributes;
    }

  }

  @Override
  public RTTIManager.Prodleton<PdeleteFiles> getProdleton() {
    return prodleton;
  }

  /* -------------------------------------------------------------
     Support for construction of AST forms independent of a grammar
     ------------------------------------------------------------- */

  public static final NodeFactory<NIO> factory = new Factory();

  public static final class Factory extends NodeFactory<NIO> {
    @Override
    public final NIO invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Takes only children[0], ignores the origin context and annotations, and never marks the
      // node as a unique invocation.
      return new PdeleteFiles(false, children[0]);

    }

    @Override
    public final AppTypeRep getType() {
      // Describes a one-argument function from a list of String to IO<Boolean>, with no named
      // parameters.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {
      }), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean")));
    }

    @Override
    public final String toString() {
      return "silver:core:deleteFiles";
    }
  }
}
