<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>B&uacute;squeda de valores</h2>
<form:form id="f" modelAttribute="boletaConValorFiltro" method="post" action="${ctx}/buscar-valores">
	<form:errors path="*" cssClass="errors" element="p" />
	<c:if test="${not empty errorBusqueda}"><p class="error"><c:out value="${errorBusqueda}" /></p></c:if>
	<c:if test="${not empty errorSelectCriterio}"><p class="error"><c:out value="${errorSelectCriterio}" /></p></c:if>
	<form:hidden path="valoresSelected" />
	<p><label>Empresa</label><form:select path="empresa" onchange="shivaEnviar(this.form,'seleccionoEmpresaEnBusquedaValor')"><form:option value="" /><form:options items="${empresas}" itemValue="idEmpresa" itemLabel="descripcion" /></form:select><form:errors path="empresa" cssClass="error" />
		<label>Segmento</label><form:select path="segmento" onchange="analistas(this.form)"><form:option value="" /><form:options items="${segmentos}" itemValue="idSegmento" itemLabel="descripcion" /></form:select><form:errors path="segmento" cssClass="error" /></p>
	<p><label>Estado</label><form:select path="selectEstado"><form:option value="" /><form:options items="${estados}" itemValue="iDestado" itemLabel="selectEstado" /></form:select><form:errors path="selectEstado" cssClass="error" />
		<label>Cliente</label><form:input path="codCliente" /><form:errors path="codCliente" cssClass="error" /></p>
	<p><label>Criterio de cliente</label><form:select path="selectCriterio"><form:option value="" /><form:options items="${criterioBusquedaCliente}" /></form:select><form:errors path="selectCriterio" cssClass="error" /> <form:input path="textCriterio" /><form:errors path="textCriterio" cssClass="error" /></p>
	<p><label>N&uacute;mero de boleta</label><form:input path="nroBoletaFiltro" /><form:errors path="nroBoletaFiltro" cssClass="error" /> <label>Referencia</label><form:input path="referenciaDelValorFiltro" /><form:errors path="referenciaDelValorFiltro" cssClass="error" /></p>
	<p><label>Id de valor</label><form:input path="idValorFiltro" /><form:errors path="idValorFiltro" cssClass="error" /> <label>Id de cobro</label><form:input path="idCobroShivaFiltro" /><form:errors path="idCobroShivaFiltro" cssClass="error" /> <label>Analista</label><form:input path="analistaFiltro" list="analistas" /><datalist id="analistas"></datalist><form:errors path="analistaFiltro" cssClass="error" /></p>
	<p><label>Fecha desde (dd/mm/aaaa)</label><form:input path="fechaDesde" /><form:errors path="fechaDesde" cssClass="error" /> <label>hasta</label><form:input path="fechaHasta" /><form:errors path="fechaHasta" cssClass="error" /></p>
	<p><label>Importe desde</label><form:input path="importeDesde" /><form:errors path="importeDesde" cssClass="error" /> <label>hasta</label><form:input path="importeHasta" /><form:errors path="importeHasta" cssClass="error" /></p>
	<button type="submit">Buscar</button>
	<a href="${ctx}/exportandoBusquedaValores">Exportar a Excel</a>
	<c:if test="${imprimible}"><a href="${ctx}/abrir-pdf">Descargar PDF</a></c:if>
	<div id="acciones" hidden>
		<button type="button" onclick="sel(this.form,'valores-cambio-estado')">Cambiar estado</button>
		<button type="button" onclick="sel(this.form,'busqueda-Imprimirbd')">Imprimir boletas</button>
		<button type="button" onclick="sel(this.form,'busqueda-mailbd')">Enviar boletas por mail</button>
		<button type="button" onclick="sel(this.form,'busqueda-Imprimir-constancia')">Imprimir constancia</button>
	</div>
</form:form>
<table id="resultado"></table>
<form id="valor" method="post"></form>
<script>
var filas = [];
function analistas(f) {
	fetch('${ctx}/buscarAnalistas?idEmpresa=' + f.empresa.value + '&idSegmento=' + f.segmento.value, { credentials: 'same-origin' }).then(function (r) { return r.json(); }).then(function (l) {
		document.getElementById('analistas').innerHTML = l.map(function (a) { return '<option value="' + a.value + '">' + a.text + '</option>'; }).join('');
	});
}
if (document.getElementById('f').segmento.value) analistas(document.getElementById('f'));
function sel(f, url) {
	var ids = []; document.querySelectorAll('input[name=sel]:checked').forEach(function (c) { ids.push(c.value); });
	f.valoresSelected.value = ids.join(','); shivaEnviar(f, url);
}
function abrir(i, url) {
	var f = document.getElementById('valor'), v = filas[i]; f.innerHTML = '';
	for (var k in v) { if (v[k] !== null && typeof v[k] !== 'object') { var e = document.createElement('input'); e.type = 'hidden'; e.name = k; e.value = v[k]; f.appendChild(e); } }
	shivaEnviar(f, url);
}
<c:if test="${realizarBusqueda}">
fetch('${ctx}/jsonBuscarValores', { credentials: 'same-origin' }).then(function (r) { return r.json(); }).then(function (r) {
	filas = r.aaData || [];
	var t = '<tr><th></th><th>Id</th><th>Empresa</th><th>Segmento</th><th>Cliente</th><th>Tipo</th><th>Importe</th><th>Saldo</th><th>Estado</th><th>Documento contable</th><th>Analista</th><th></th></tr>';
	filas.forEach(function (v, i) {
		t += '<tr><td><input type="checkbox" name="sel" value="' + v.idValor + '"></td><td>' + v.idValor + '</td><td>' + v.empresa + '</td><td>' + v.segmento + '</td><td>' + v.codCliente + '</td><td>' + v.tipoValor + '</td><td>' + v.importe
			+ '</td><td>' + v.saldoDisponible + '</td><td>' + v.estadoValor + '</td><td>' + v.numeroDocumentoContable + '</td><td>' + v.nombreAnalista + '</td><td><a href="#" onclick="abrir(' + i + ',\'procesar-valores-modificacion\');return false">Modificar</a> <a href="#" onclick="abrir(' + i + ',\'buscar-historial-valor\');return false">Historial</a></td></tr>';
	});
	document.getElementById('resultado').innerHTML = filas.length ? t : '<tr><td>No se encontraron valores.</td></tr>';
	document.getElementById('acciones').hidden = !filas.length;
});
</c:if>
</script>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
